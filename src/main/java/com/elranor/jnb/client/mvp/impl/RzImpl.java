/*
 * Requests activity statistics, their totals and a detail list, and reports each to the listener
 * given at construction. The statistics request does not pass its result straight through.
 * setAdapterDatas turns it into a four-row table of RzDataBean: a header, then day, week and month
 * rows. The listener therefore receives rows ready for display. The total and detail-list requests
 * pass server data on unchanged. Exceptions are reported with code "1002".
 */
package com.elranor.jnb.client.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.bean.RzDataBean;
import com.elranor.jnb.client.bean.RzInfo;
import com.elranor.jnb.client.bean.RzListInfo;
import com.elranor.jnb.client.bean.YqTotalInfo;
import com.elranor.jnb.client.mvp.listener.IRzListener;
import com.elranor.jnb.client.mvp.model.IRzModel;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.RzBody;
import com.elranor.jnb.publics.utli.LoggerUtils;

import java.util.ArrayList;
import java.util.List;

public class RzImpl implements IRzModel {

    private static final String TAG = RzImpl.class.getName();

    private IRzListener listener;

    public RzImpl(IRzListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestRz() {
        ResquestManager.getInstance().iApiServer().requestRz(JnbApp.getInstance().getUserToken()).enqueue(new RequestCallback<RzInfo>() {
            @Override
            protected void onSuccess(RzInfo data, String msg) {
                // setAdapterDatas is reached only after this null check, which lets it call
                // requestSuccess without a check of its own.
                if (listener != null) {
                    setAdapterDatas(data);
                }
            }

            @Override
            protected void onFailure(String code, String msg) {
                if (listener != null) {
                    listener.requestFailure(code, msg);
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (listener != null) {
                    listener.requestFailure("1002", t.getMessage());
                }
            }
        });

    }

    @Override
    public void requestRzTotal() {

        // Totals come back as YqTotalInfo and go to their own success and failure callbacks,
        // separate from those of requestRz.
        ResquestManager.getInstance().iApiServer().requestRzTotal(JnbApp.getInstance().getUserToken())
                .enqueue(new RequestCallback<YqTotalInfo>() {
                    @Override
                    protected void onSuccess(YqTotalInfo data, String msg) {
                        if (listener != null) {
                            listener.requestRzTotalSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        if (listener != null) {
                            listener.requestRzTotalFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.requestRzTotalFailure("1002", t.getMessage());
                        }
                    }
                });
    }

    /**
     * Builds the table in a fixed order: header, day, week, month. Each row holds a name, a count
     * and a rate with "%" appended. A missing period, or a null response, gives "0" and "0%".
     * Example: a dayMap with day 12 and rate 3.5 gives the day row the values "12" and "3.5%".
     */
    private void setAdapterDatas(RzInfo data) {

        List<RzDataBean> mData = new ArrayList<>();
        // The header row is always first, so the list has four entries whatever the server sends.
        mData.add(rzDataBean("名称", "数量", "占比"));

        if (null != data) {
            RzInfo.MonthMapBean monthMap = data.getMonthMap();
            RzInfo.WeekMapBean weekMap = data.getWeekMap();
            RzInfo.DayMapBean dayMap = data.getDayMap();
            if (null != dayMap) {
                mData.add(rzDataBean("日活跃", String.valueOf(dayMap.getDay()), dayMap.getRate() + "%"));
            } else {
                mData.add(rzDataBean("日活跃", "0", "0%"));
            }

            if (null != weekMap) {
                mData.add(rzDataBean("周活跃", String.valueOf(weekMap.getWeek()), weekMap.getRate() + "%"));
            } else {
                mData.add(rzDataBean("周活跃", "0", "0%"));
            }

            if (null != monthMap) {
                mData.add(rzDataBean("月活跃", String.valueOf(monthMap.getCurMonth()), monthMap.getRate() + "%"));
            } else {
                mData.add(rzDataBean("月活跃", "0", "0%"));
            }

        } else {
            // A null response is logged and still produces the full zero-filled table, not a
            // failure.
            LoggerUtils.e(TAG, "null==data)");
            mData.add(rzDataBean("日活跃", "0", "0%"));
            mData.add(rzDataBean("周活跃", "0", "0%"));
            mData.add(rzDataBean("月活跃", "0", "0%"));
        }

        listener.requestSuccess(mData);

    }

    /**
     * The three arguments go to name, nums and hb in that order. The header row uses the same
     * setters with column titles.
     */
    private RzDataBean rzDataBean(String title, String data, String value) {

        RzDataBean bean = new RzDataBean();
        bean.setName(title);
        bean.setNums(data);
        bean.setHb(value);
        return bean;
    }

    @Override
    public void requestSuccessList(Object body) {
        // The body must be an RzBody. The list is passed to requestListSuccess as received,
        // whether empty or null.
        ResquestManager.getInstance().iApiServer().requestRzDetailsList(JnbApp.getInstance().getUserToken(), ((RzBody) body))
                .enqueue(new RequestCallback<List<RzListInfo>>() {
                    @Override
                    protected void onSuccess(List<RzListInfo> data, String msg) {
                        if (listener != null) {
                            listener.requestListSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        if (listener != null) {
                            listener.requestListFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.requestListFailure("1002", t.getMessage());
                        }
                    }
                });
    }
}
