/*
 * Holds one unread-message count, which is 0 until a value is supplied.
 */
package com.elranor.jnb.client.bean;

/**
 * Unread message count.
 */
public class HomeMsgInfo {
    private int count;

    public int getCount() {
        return count;
    }
}
