/*
 * Request body describing a policy: its own id, a superior id and a name, four double profit
 * values, and two string fields, activated and standard. The getters and setters copy values in
 * and out without checks.
 */
package com.elranor.jnb.publics.net.body;

public class PolicyBody {

    private String id;
    private String superId;
    private String policyName;
    /**
     * The four profit fields are doubles, so they default to 0.0 and carry binary floating-point
     * rounding; a value such as 0.1 is not stored exactly.
     */
    private double sfProfit;
    private double ptProfit;
    private double ysfProfit;
    private double vipProfit;
    /**
     * activated and standard are held as plain strings, so whatever text a caller sets is kept
     * unchanged, with no parsing into numbers or booleans.
     */
    private String activated;
    private String standard;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSuperId() {
        return superId;
    }

    public void setSuperId(String superId) {
        this.superId = superId;
    }

    public String getPolicyName() {
        return policyName;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public double getSfProfit() {
        return sfProfit;
    }

    public void setSfProfit(double sfProfit) {
        this.sfProfit = sfProfit;
    }

    public double getPtProfit() {
        return ptProfit;
    }

    public void setPtProfit(double ptProfit) {
        this.ptProfit = ptProfit;
    }

    public double getYsfProfit() {
        return ysfProfit;
    }

    public void setYsfProfit(double ysfProfit) {
        this.ysfProfit = ysfProfit;
    }

    public double getVipProfit() {
        return vipProfit;
    }

    public void setVipProfit(double vipProfit) {
        this.vipProfit = vipProfit;
    }

    public String getActivated() {
        return activated;
    }

    public void setActivated(String activated) {
        this.activated = activated;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }
}
