package com.elranor.jnb.publics.event;

/**
 * EventBus event: a device transfer finished.
 */
public class EventPosManager {
}
