package com.elranor.jnb.publics.event;

/**
 * EventBus event: the address list changed.
 */
public class EventAddress {
}
