package com.elranor.jnb.publics.event;

/**
 * EventBus event: the channel tab changed; type is the tab's isConvert value.
 */
public class EventChannel {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
