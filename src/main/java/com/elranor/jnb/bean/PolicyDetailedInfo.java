package com.elranor.jnb.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A policy with all its reward rules.
 */
public class PolicyDetailedInfo implements Serializable {
    private PolicyInfo policy;
    private List<ActivatedBean> activated;

    public PolicyInfo getPolicy() {
        return policy;
    }

    public List<ActivatedBean> getActivated() {
        return activated;
    }

    /**
     * A reward rule; its type is also the list item type.
     */
    public static class ActivatedBean extends PolicyInfo.ActivatesBean implements MultiItemEntity {
        @Override
        public int getItemType() {
            return getType();
        }
    }
}
