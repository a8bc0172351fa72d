package com.elranor.jnb.publics.event;

/**
 * EventBus event: the user signed in for the day; home tells which screen did it.
 */
public class EventSign {
    private boolean home;

    public void setHome(boolean home) {
        this.home = home;
    }
}
