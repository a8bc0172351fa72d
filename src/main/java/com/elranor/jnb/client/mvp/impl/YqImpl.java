/*
 * Fetches Yq statistics, a Yq total and a paged Yq list for the current user token, and reports
 * each outcome to the IYqListener given at construction. requestYqData reshapes its response into
 * exactly three ManagerDataInfo rows through setAdapterDatas. setAdapterDatas compares each
 * current count with its previous-period count to pick a trend code. requestYqTotal and
 * requestYqList pass the server data on unchanged. All requests run asynchronously via enqueue, so
 * results arrive later in the RequestCallback hooks, and every hook checks the listener for null
 * before using it.
 */
package com.elranor.jnb.client.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.bean.ManagerDataInfo;
import com.elranor.jnb.client.bean.YqListInfo;
import com.elranor.jnb.client.bean.YqRequestInfo;
import com.elranor.jnb.client.bean.YqTotalInfo;
import com.elranor.jnb.client.mvp.listener.IYqListener;
import com.elranor.jnb.client.mvp.model.IYqModel;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.FollowBody;
import com.elranor.jnb.publics.utli.LoggerUtils;

import java.util.ArrayList;
import java.util.List;

public class YqImpl implements IYqModel {

    private static final String TAG = YqImpl.class.getName();
    /**
     * Receives every result; when it is null, results are dropped without any callback.
     */
    private IYqListener listener;

    public YqImpl(IYqListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestYqData() {
        // The token is read from JnbApp each time a request is made, not kept in this object.
        ResquestManager.getInstance().iApiServer().requestYqData(JnbApp.getInstance().getUserToken()).enqueue(new RequestCallback<YqRequestInfo>() {
            @Override
            protected void onSuccess(YqRequestInfo data, String msg) {
                // A successful response is not forwarded as is; setAdapterDatas reshapes it and
                // then calls requestSuccess itself.
                setAdapterDatas(data);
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
                    // Exceptions go through the same failure callback with the fixed code "1002"
                    // and the exception message, so the listener sees them as ordinary failures.
                    listener.requestFailure("1002", e.getMessage());
                }
            }
        });
    }

    /**
     * Always yields three rows in the order invitation count, unregistered, registered, whatever
     * the server returned. A missing section becomes an all-zero row, so row positions stay fixed.
     */
    private void setAdapterDatas(YqRequestInfo data) {
        List<ManagerDataInfo> infoList = new ArrayList<ManagerDataInfo>();
        // A null body still produces three zero rows and a success callback, not a failure.
        if (null == data) {
            LoggerUtils.e(TAG, "null==data)");
            setDefaultData(infoList, "邀请量");
            setDefaultData(infoList, "未注册");
            setDefaultData(infoList, "已注册");
            if (null != listener) {
                listener.requestSuccess(infoList);
            }
            return;
        }
        YqRequestInfo.InvCodeBean yq = data.getInvCode();
        YqRequestInfo.RegisterBean zc = data.getRegister();
        // Sections are read in one order but appended in another: unregistered (uZc) goes into the
        // list before registered (zc).
        YqRequestInfo.UnRegisterBean uZc = data.getUnRegister();
        if (null != yq) {
            // Each trend code compares a current count with the one before it: 0 when equal, 1
            // when higher, 2 when lower. For example, curMonth 12 against lastMonth 9 gives
            // visibleM 1, and today 3 against yesterday 5 gives visibleD 2.
            int visibleM = 0, visibleW = 0, visibleD = 0;
            if (yq.getCurMonth() == yq.getLastMonth()) {
                visibleM = 0;
            } else if (yq.getCurMonth() > yq.getLastMonth()) {
                visibleM = 1;
            } else {
                visibleM = 2;
            }
            if (yq.getWeek() == yq.getLastWeek()) {
                visibleW = 0;
            } else if (yq.getWeek() > yq.getLastWeek()) {
                visibleW = 1;
            } else {
                visibleW = 2;
            }
            if (yq.getToday() == yq.getYesterday()) {
                visibleD = 0;
            } else if (yq.getToday() > yq.getYesterday()) {
                visibleD = 1;
            } else {
                visibleD = 2;
            }
            // Counts are turned into strings here. The total has no earlier value to compare
            // against, so its flag is fixed at 0.
            infoList.add(managerDataInfo("邀请量", String.valueOf(yq.getTotal()),
                    String.valueOf(yq.getCurMonth()), String.valueOf(yq.getWeek()), String.valueOf(yq.getToday()),
                    0, visibleM, visibleW, visibleD));
        } else {
            LoggerUtils.e(TAG, "null==yq)");
            setDefaultData(infoList, "邀请量");
        }
        if (null != uZc) {
            // Same three comparisons as above, applied to the unregistered section.
            int visibleM = 0, visibleW = 0, visibleD = 0;
            if (uZc.getCurMonth() == uZc.getLastMonth()) {
                visibleM = 0;
            } else if (uZc.getCurMonth() > uZc.getLastMonth()) {
                visibleM = 1;
            } else {
                visibleM = 2;
            }
            if (uZc.getWeek() == uZc.getLastWeek()) {
                visibleW = 0;
            } else if (uZc.getWeek() > uZc.getLastWeek()) {
                visibleW = 1;
            } else {
                visibleW = 2;
            }
            if (uZc.getToday() == uZc.getYesterday()) {
                visibleD = 0;
            } else if (uZc.getToday() > uZc.getYesterday()) {
                visibleD = 1;
            } else {
                visibleD = 2;
            }
            infoList.add(managerDataInfo("未注册", String.valueOf(uZc.getTotal()),
                    String.valueOf(uZc.getCurMonth()), String.valueOf(uZc.getWeek()), String.valueOf(uZc.getToday()),
                    0, visibleM, visibleW, visibleD));
        } else {
            LoggerUtils.e(TAG, "null==uZc)");
            setDefaultData(infoList, "未注册");
        }
        if (null != zc) {
            // Same three comparisons again, applied to the registered section.
            int visibleM = 0, visibleW = 0, visibleD = 0;
            if (zc.getCurMonth() == zc.getLastMonth()) {
                visibleM = 0;
            } else if (zc.getCurMonth() > zc.getLastMonth()) {
                visibleM = 1;
            } else {
                visibleM = 2;
            }
            if (zc.getWeek() == zc.getLastWeek()) {
                visibleW = 0;
            } else if (zc.getWeek() > zc.getLastWeek()) {
                visibleW = 1;
            } else {
                visibleW = 2;
            }
            if (zc.getToday() == zc.getYesterday()) {
                visibleD = 0;
            } else if (zc.getToday() > zc.getYesterday()) {
                visibleD = 1;
            } else {
                visibleD = 2;
            }
            infoList.add(managerDataInfo("已注册", String.valueOf(zc.getTotal()),
                    String.valueOf(zc.getCurMonth()), String.valueOf(zc.getWeek()), String.valueOf(zc.getToday()),
                    0, visibleM, visibleW, visibleD));
        } else {
            LoggerUtils.e(TAG, "null==zc)");
            setDefaultData(infoList, "已注册");
        }

        // Called once per response, after all three rows have been added.
        if (null != listener) {
            listener.requestSuccess(infoList);
        }
    }

    /**
     * Appends a row with the given label, every count as the string "0" and every trend code 0
     * (equal).
     */
    private void setDefaultData(List<ManagerDataInfo> infoList, String s) {
        infoList.add(managerDataInfo(s, String.valueOf(0), String.valueOf(0)
                , String.valueOf(0), String.valueOf(0), 0, 0, 0, 0));
    }

    /**
     * 一条item数据
     *
     * @param isMonth 0相等  1上涨  2下跌
     * @param isWeek  0相等  1上涨  2下跌
     * @param isDay   0相等  1上涨  2下跌
     */
    private ManagerDataInfo managerDataInfo(String name, String total, String month, String week, String day
            , int isTotal, int isMonth, int isWeek, int isDay) {
        ManagerDataInfo managerDataInfo = new ManagerDataInfo();
        managerDataInfo.setName(name);
        managerDataInfo.setTotal(total);
        managerDataInfo.setMonthTotal(month);
        managerDataInfo.setWeekTotal(week);
        managerDataInfo.setDayTotal(day);
        managerDataInfo.setIsTotal(isTotal);
        managerDataInfo.setIsMonth(isMonth);
        managerDataInfo.setIsWeek(isWeek);
        managerDataInfo.setIsDay(isDay);
        return managerDataInfo;
    }

    @Override
    public void requestYqTotal() {
        // Unlike requestYqData, the total response reaches the listener unchanged, through its own
        // pair of success and failure callbacks.
        ResquestManager.getInstance().iApiServer().requestYqTotal(JnbApp.getInstance().getUserToken()).enqueue(new RequestCallback<YqTotalInfo>() {
            @Override
            protected void onSuccess(YqTotalInfo data, String msg) {
                if (listener != null) {
                    listener.requestYqTotalSuccess(data);
                }
            }

            @Override
            protected void onFailure(String code, String msg) {
                if (listener != null) {
                    listener.requestYqTotalFailure(code, msg);
                }
            }

            @Override
            protected void onException(Throwable e) {
                if (listener != null) {
                    listener.requestYqTotalFailure("1002", e.getMessage());
                }
            }
        });
    }

    @Override
    public void requestYqList(Object o, final int netType) {
        // The argument must be a FollowBody; any other type throws ClassCastException here, before
        // a request is sent.
        FollowBody body = (FollowBody) o;
        ResquestManager.getInstance().iApiServer().requestYqList(JnbApp.getInstance().getUserToken(), body).enqueue(new RequestCallback<List<YqListInfo>>() {
            @Override
            protected void onSuccess(List<YqListInfo> data, String msg) {
                if (listener != null) {
                    // netType 1 selects the list callbacks, and any other value (for example 2)
                    // selects the load-more callbacks. The same split is applied to failures and
                    // exceptions, so the caller knows which kind of request ended.
                    if (netType == 1) {
                        listener.requestYqListSuccess(data);
                    } else {
                        listener.requestLoadMoreSuccess(data);
                    }
                }
            }

            @Override
            protected void onFailure(String code, String msg) {
                if (listener != null) {
                    if (netType == 1) {
                        listener.requestYqListFailure(code, msg);
                    } else {
                        listener.requestLoadMoreFailure(code, msg);
                    }
                }
            }

            @Override
            protected void onException(Throwable e) {
                if (listener != null) {
                    if (netType == 1) {
                        // Exceptions from this request use the code "407", unlike the "1002" used
                        // by the other two requests.
                        listener.requestYqListFailure("407", e.getMessage());
                    } else {
                        listener.requestLoadMoreFailure("407", e.getMessage());
                    }
                }
            }
        });
    }
}
