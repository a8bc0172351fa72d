/*
 * Request body pairing a long belongUserId with a startSn string and an int type. The id and the
 * type read as 0 until set, and startSn reads as null.
 */
package com.elranor.jnb.publics.net.body;

public class MachinesHbBody {

    private long belongUserId;
    private String startSn;
    private int type;

    public long getBelongUserId() {
        return belongUserId;
    }

    public void setBelongUserId(long belongUserId) {
        this.belongUserId = belongUserId;
    }

    public String getStartSn() {
        return startSn;
    }

    public void setStartSn(String startSn) {
        this.startSn = startSn;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
