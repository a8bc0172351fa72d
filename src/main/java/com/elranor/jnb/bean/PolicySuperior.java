package com.elranor.jnb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The superior policy list, passed between screens in a Bundle.
 */
public class PolicySuperior implements Serializable {
    private List<PolicyInfo> policyInfos;

    public List<PolicyInfo> getPolicyInfos() {
        return policyInfos;
    }

    public void setPolicyInfos(List<PolicyInfo> policyInfos) {
        this.policyInfos = policyInfos;
    }
}
