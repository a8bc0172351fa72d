/*
 * Bridges Handler messages to a single IHandlerListener: handleMessage forwards what and obj for
 * five IHelperUtils codes and drops every other code. setHandlerListener sets the listener, which
 * may be replaced or cleared at any time.
 */
package com.elranor.jnb.publics.utli;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

public class ObjectHander extends Handler {
    private IHandlerListener handlerListener;

    @Override
    public void handleMessage(@NonNull Message msg) {
        // Each case passes on the code it matched, so the listener sees msg.what unchanged; with
        // no listener set, matched messages are discarded.
        switch (msg.what) {
            case IHelperUtils.HANDLER_LOGIN_SUCCESS:
                if (handlerListener != null)
                    handlerListener.handlerSendMsg(IHelperUtils.HANDLER_LOGIN_SUCCESS, msg.obj);
                break;
            case IHelperUtils.HANDLER_LOGIN_FAILURE:
                if (handlerListener != null)
                    handlerListener.handlerSendMsg(IHelperUtils.HANDLER_LOGIN_FAILURE, msg.obj);
                break;
            case IHelperUtils.HANDLER_LOGIN_CANCLE:
                if (handlerListener != null)
                    handlerListener.handlerSendMsg(IHelperUtils.HANDLER_LOGIN_CANCLE, msg.obj);
                break;
            case IHelperUtils.HANDLER_LOGIN_OUT:
                if (handlerListener != null)
                    handlerListener.handlerSendMsg(IHelperUtils.HANDLER_LOGIN_OUT, msg.obj);
                break;
            case IHelperUtils.HANDLER_MSG:
                if (handlerListener != null)
                    handlerListener.handlerSendMsg(msg.what, msg.obj);
                break;
        }
    }

    public void setHandlerListener(IHandlerListener listener) {
        this.handlerListener = listener;
    }
}
