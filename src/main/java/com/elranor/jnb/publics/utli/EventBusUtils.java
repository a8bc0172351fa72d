package com.elranor.jnb.publics.utli;

import com.elranor.jnb.publics.event.EventLoginOrOut;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's access to the default EventBus.
 */
public class EventBusUtils {

    private static class Holder {
        private static final EventBusUtils INSTANCE = new EventBusUtils();
    }

    public static EventBusUtils getIntance() {
        return Holder.INSTANCE;
    }

    private EventBusUtils() {
    }

    /**
     * A subscriber already registered is left as it is.
     */
    public void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber);
    }

    public void eventSendMsg(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Posts an EventLoginOrOut: true after a login, false after a logout.
     */
    public void onEventLoginOrOut(boolean loginSuccess) {
        EventLoginOrOut event = new EventLoginOrOut();
        event.setLoginSuccess(loginSuccess);
        eventSendMsg(event);
    }
}
