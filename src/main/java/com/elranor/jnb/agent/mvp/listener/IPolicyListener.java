/*
 * Base listener plus a subordinate pair; PolicyImpl sends superior results to the inherited pair
 * and subordinate results here.
 */
package com.elranor.jnb.agent.mvp.listener;

import com.elranor.jnb.publics.base.IBaseListener;

public interface IPolicyListener extends IBaseListener {

    /**
     * 下级信息
     *
     * @param data
     */
    void requestSubordinateSuccess(Object data);

    void requestSubordinateFailure(String errCode, String msg);
}
