package com.elranor.jnb.publics.event;

/**
 * EventBus event: a policy template was added, edited or deleted.
 */
public class EventPolicy {
}
