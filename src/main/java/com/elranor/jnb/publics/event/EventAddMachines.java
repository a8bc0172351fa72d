package com.elranor.jnb.publics.event;

/**
 * EventBus event: a device was bound.
 */
public class EventAddMachines {
}
