package com.elranor.jnb.publics.event;

/**
 * EventBus event: verification data changed.
 */
public class EventAuth {
}
