package com.elranor.jnb.publics.event;

/**
 * EventBus event: asks the home screen to show the sign-in popup.
 */
public class EventSignShow {
}
