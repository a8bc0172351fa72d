package com.elranor.jnb.publics.event;

/**
 * EventBus event: asks the client main screen to show the shop tab.
 */
public class EventHomeMenu {
}
