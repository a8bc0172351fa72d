/*
 * A read-only row of the withholding list; status codes are as the class comment gives them. The
 * values are not checked against that range here.
 */
package com.elranor.jnb.bean;

import java.io.Serializable;

/**
 * One withholding plan in the list; status 0 pending, 1 refused, 2 normal, 3 overdue.
 */
public class DkListInfo implements Serializable {
    private int id;
    private String code;
    private String name;
    private int issue;
    /**
     * issue and returnTimes are separate ints, and no relation between them is enforced.
     */
    private int returnTimes;
    private int status;
    /**
     * Start and end times are kept as text.
     */
    private String startTime;
    private String endTime;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getIssue() {
        return issue;
    }

    public int getReturnTimes() {
        return returnTimes;
    }

    public int getStatus() {
        return status;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
