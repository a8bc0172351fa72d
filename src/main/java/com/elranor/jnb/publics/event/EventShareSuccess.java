/*
 * Pairs the request body that describes a finished share with the share's kind. The sender sets
 * both before posting, and subscribers read them.
 */
package com.elranor.jnb.publics.event;

import com.elranor.jnb.publics.net.body.ShareRecordBody;

/**
 * EventBus event: a share finished; type 4 article, 5 video, 6 poster.
 */
public class EventShareSuccess {
    private ShareRecordBody body;
    private int type;

    public ShareRecordBody getBody() {
        return body;
    }

    public void setBody(ShareRecordBody body) {
        this.body = body;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
