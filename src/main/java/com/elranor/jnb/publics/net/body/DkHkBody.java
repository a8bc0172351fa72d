/*
 * Request body carrying a single withholdId string, null until setWithholdId is called.
 */
package com.elranor.jnb.publics.net.body;

public class DkHkBody {

    private String withholdId;

    public String getWithholdId() {
        return withholdId;
    }

    public void setWithholdId(String withholdId) {
        this.withholdId = withholdId;
    }
}
