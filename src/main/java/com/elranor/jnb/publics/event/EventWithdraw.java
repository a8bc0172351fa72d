package com.elranor.jnb.publics.event;

/**
 * EventBus event: a withdrawal request succeeded.
 */
public class EventWithdraw {
}
