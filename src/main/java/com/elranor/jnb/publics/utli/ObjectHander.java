package com.elranor.jnb.publics.utli;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

/**
 * Forwards only messages whose what is 5, 6, 7, 8 or 2002, with their obj, to the listener. Other
 * codes, and any message arriving before a listener is set, are dropped.
 */
public class ObjectHander extends Handler {
    private IHandlerListener handlerListener;

    @Override
    public void handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case 5:
                if (handlerListener != null)
                    handlerListener.handlerSendMsg(5, msg.obj);
                break;
            case 6:
                if (handlerListener != null)
                    handlerListener.handlerSendMsg(6, msg.obj);
                break;
            case 7:
                if (handlerListener != null)
                    handlerListener.handlerSendMsg(7, msg.obj);
                break;
            case 8:
                if (handlerListener != null)
                    handlerListener.handlerSendMsg(8, msg.obj);
                break;
            case 2002:
                if (handlerListener != null)
                    handlerListener.handlerSendMsg(msg.what, msg.obj);
                break;
        }
    }

    public void setHandlerListener(IHandlerListener listener) {
        this.handlerListener = listener;
    }
}
