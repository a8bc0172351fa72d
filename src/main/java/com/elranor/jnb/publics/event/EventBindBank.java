package com.elranor.jnb.publics.event;

/**
 * EventBus event: a bank card was bound.
 */
public class EventBindBank {
}
