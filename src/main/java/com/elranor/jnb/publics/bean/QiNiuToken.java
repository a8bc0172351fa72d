package com.elranor.jnb.publics.bean;

import java.io.Serializable;

/**
 * Upload token and the URL prefix of uploaded files.
 */
public class QiNiuToken implements Serializable {
    private String qiniuToken;
    private String qiniuUrl;

    public String getQiniuToken() {
        return qiniuToken;
    }

    public String getQiniuUrl() {
        return qiniuUrl;
    }
}
