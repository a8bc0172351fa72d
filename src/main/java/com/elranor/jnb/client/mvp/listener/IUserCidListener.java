/*
 * One success and one failure callback for the user Cid info request made through IUserCidModel.
 */
package com.elranor.jnb.client.mvp.listener;

import com.elranor.jnb.publics.base.IBaseListener;

public interface IUserCidListener extends IBaseListener {


    void requestUserCidInfoSuccess(Object obj);

    void requestUserCidInfoFailure(String code,String msg);

}
