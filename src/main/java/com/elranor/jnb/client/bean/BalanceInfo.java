/*
 * Holds one balance record as plain fields, each with a getter and a setter and no logic, so
 * nothing validates or converts values. Implementing Serializable lets an instance travel in an
 * Intent or Bundle extra. No serialVersionUID is declared, so the default one is computed from the
 * class, and adding or removing fields changes it.
 */
package com.elranor.jnb.client.bean;

import java.io.Serializable;

public class BalanceInfo implements Serializable {
    private String id;
    private String userId;
    /**
     * Balance and the other amount and count values here are kept as String. Callers must parse
     * them before any arithmetic and must handle null, which is what a never-set field returns.
     */
    private String balance;
    private String freeBalance;
    private String integral;
    private String freeIntegral;
    private String status;
    private String invCode;
    /**
     * The int fields signNum, level and isStandard read as 0 when never set, so a stored 0 cannot
     * be told apart from a missing value.
     */
    private int signNum;
    /**
     * lastSignTime is a plain String, and no format is enforced on it here.
     */
    private String lastSignTime;
    private String spreadCount;
    private String spreadSuccCount;
    private int level;
    private int isStandard;
    /**
     * The property is spelled cteateTime in the field, the getter and the setter alike, so any
     * code that looks it up by name must use that spelling.
     */
    private String cteateTime;
    private String updateTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getFreeBalance() {
        return freeBalance;
    }

    public void setFreeBalance(String freeBalance) {
        this.freeBalance = freeBalance;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getFreeIntegral() {
        return freeIntegral;
    }

    public void setFreeIntegral(String freeIntegral) {
        this.freeIntegral = freeIntegral;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInvCode() {
        return invCode;
    }

    public void setInvCode(String invCode) {
        this.invCode = invCode;
    }

    public int getSignNum() {
        return signNum;
    }

    public void setSignNum(int signNum) {
        this.signNum = signNum;
    }

    public String getLastSignTime() {
        return lastSignTime;
    }

    public void setLastSignTime(String lastSignTime) {
        this.lastSignTime = lastSignTime;
    }

    public String getSpreadCount() {
        return spreadCount;
    }

    public void setSpreadCount(String spreadCount) {
        this.spreadCount = spreadCount;
    }

    public String getSpreadSuccCount() {
        return spreadSuccCount;
    }

    public void setSpreadSuccCount(String spreadSuccCount) {
        this.spreadSuccCount = spreadSuccCount;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getIsStandard() {
        return isStandard;
    }

    public void setIsStandard(int isStandard) {
        this.isStandard = isStandard;
    }

    public String getCteateTime() {
        return cteateTime;
    }

    public void setCteateTime(String cteateTime) {
        this.cteateTime = cteateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
