/*
 * Requests Zc data for the current user token and passes the results to the IZcListener given at
 * construction. requestZcList fetches a page of ZcListInfo and, depending on netType, reports it
 * as a list result or a load-more result. requestZc reports the raw ZcBean and then builds a
 * four-row table from it in setAdapterDatas. All requests run asynchronously via enqueue.
 */
package com.elranor.jnb.client.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.bean.RzDataBean;
import com.elranor.jnb.client.bean.ZcBean;
import com.elranor.jnb.client.bean.ZcListInfo;
import com.elranor.jnb.client.mvp.listener.IZcListener;
import com.elranor.jnb.client.mvp.model.IZcModel;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.PageBody;
import com.elranor.jnb.publics.utli.LoggerUtils;

import java.util.ArrayList;
import java.util.List;

public class ZcImpl implements IZcModel {

    private static final String TAG = ZcImpl.class.getName();
    private IZcListener listener;

    public ZcImpl(IZcListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestZcList(Object o, final int netType) {
        // The argument must be a PageBody; a different type throws ClassCastException before any
        // request is made.
        PageBody body = (PageBody) o;
        ResquestManager.getInstance().iApiServer().requestZcList(JnbApp.getInstance().getUserToken(), body).enqueue(new RequestCallback<List<ZcListInfo>>() {
            @Override
            protected void onSuccess(List<ZcListInfo> data, String msg) {
                // netType 1 routes to the list callbacks and any other value routes to the
                // load-more callbacks, for success and failure alike.
                if (netType == 1) {
                    listener.requestZcListSuccess(data);
                } else {
                    listener.requestLoadMoreSuccess(data);
                }
            }

            @Override
            protected void onFailure(String code, String msg) {
                if (netType == 1) {
                    listener.requestZcListFailure(code, msg);
                } else {
                    listener.requestLoadMoreFailure(code, msg);
                }
            }

            @Override
            protected void onException(Throwable e) {
                if (listener != null) {
                    if (netType == 1) {
                        listener.requestZcListFailure("1002", e.getMessage());
                    } else {
                        listener.requestLoadMoreFailure("1002", e.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void requestZc() {
        ResquestManager.getInstance().iApiServer().requestZc(JnbApp.getInstance().getUserToken()).enqueue(new RequestCallback<ZcBean>() {
            @Override
            protected void onSuccess(ZcBean data, String msg) {
                if (null != listener) {
                    // The raw bean is delivered first. setAdapterDatas then derives the table rows
                    // and delivers them via requestRzAdapterData, so each success gives the
                    // listener two callbacks, in that order.
                    listener.requestSuccess(data);
                    setAdapterDatas(data);
                }
            }

            @Override
            protected void onFailure(String code, String msg) {
                if (null != listener) {
                    listener.requestFailure(code, msg);
                }
            }

            @Override
            protected void onException(Throwable e) {
                if (null != listener) {
                    listener.requestFailure("1002", e.getMessage());
                }
            }
        });
    }

    /**
     * Always produces four rows: a header of column titles, then one row for each of the three
     * labelled sections in a fixed order. A missing section, or a null bean, gives a row with
     * count "0" and share "0%".
     */
    private void setAdapterDatas(ZcBean zcDatas) {
        List<RzDataBean> rzDataBeans = new ArrayList<>();
        //表头
        rzDataBeans.add(rzDataBean("名称", "数量", "占比"));
        //数据
        if (zcDatas != null) {
            ZcBean.RegisterMapBean rmb = zcDatas.getRegisterMap();
            ZcBean.WaitReceiveMapBean wrmb = zcDatas.getWaitReceiveMap();
            ZcBean.ActivateMapBean amb = zcDatas.getActivateMap();
            if (rmb != null) {
                // The rate is shown as a percentage by appending "%", so a rate of 40 appears as
                // "40%".
                rzDataBeans.add(rzDataBean("入驻量", rmb.getTotal(), rmb.getRate() + "%"));
            } else {
                rzDataBeans.add(rzDataBean("入驻量", "0", "0%"));
            }
            if (wrmb != null) {
                rzDataBeans.add(rzDataBean("待拿货", wrmb.getTotal(), wrmb.getRate() + "%"));
            } else {
                rzDataBeans.add(rzDataBean("待拿货", "0", "0%"));
            }
            if (amb != null) {
                rzDataBeans.add(rzDataBean("待激活", amb.getTotal(), amb.getRate() + "%"));
            } else {
                rzDataBeans.add(rzDataBean("待激活", "0", "0%"));
            }
        } else {
            LoggerUtils.e(TAG, "null==data)");
            rzDataBeans.add(rzDataBean("入驻量", "0", "0%"));
            rzDataBeans.add(rzDataBean("待拿货", "0", "0%"));
            rzDataBeans.add(rzDataBean("待激活", "0", "0%"));
        }
        // This call relies on being reached only from inside the listener null check in requestZc.
        listener.requestRzAdapterData(rzDataBeans);
    }

    /**
     * Fills the three table columns into name, nums and hb, in that order.
     */
    private RzDataBean rzDataBean(String name, String total, String rate) {
        RzDataBean rzDataBean = new RzDataBean();
        rzDataBean.setName(name);
        rzDataBean.setNums(total);
        rzDataBean.setHb(rate);
        return rzDataBean;
    }
}
