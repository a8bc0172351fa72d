/*
 * Request body that adds a superId string and two int state values to the fields it inherits from
 * BaseManagerBody; the states read as 0 until set, and superId reads as null.
 */
package com.elranor.jnb.publics.net.body;

public class DeviceBody extends BaseManagerBody {
    private String superId;
    private int activeState;
    private int standardState;

    public String getSuperId() {
        return superId;
    }

    public void setSuperId(String superId) {
        this.superId = superId;
    }

    public int getActiveState() {
        return activeState;
    }

    public void setActiveState(int activeState) {
        this.activeState = activeState;
    }

    public int getStandardState() {
        return standardState;
    }

    public void setStandardState(int standardState) {
        this.standardState = standardState;
    }
}
