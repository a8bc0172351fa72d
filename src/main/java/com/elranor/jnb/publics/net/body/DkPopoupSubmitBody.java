package com.elranor.jnb.publics.net.body;

/**
 * Withholding id and the status picked in the popup.
 */
public class DkPopoupSubmitBody {
    private String id;
    private int status;

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
