/*
 * Pairs a policy with the user it is issued to; both are string ids.
 */
package com.elranor.jnb.publics.net.body;

/**
 * Policy to issue to a user.
 */
public class IssuePolicyBody {
    private String policyId;
    private String userId;

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
