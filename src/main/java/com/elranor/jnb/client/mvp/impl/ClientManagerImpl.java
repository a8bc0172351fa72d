/*
 * Loads three data sets for a manager dashboard from the API and hands each result to the
 * IClientManagerListener given at construction. Each request method sends the user token from
 * JnbApp and enqueues an asynchronous call, so results arrive later through listener callbacks
 * rather than as return values. The trade and analysis requests rely on RequestCallback to
 * separate success, server failure and exception. The trend request instead reads the raw JSON
 * body itself and builds chart series from it. Analysis results are reshaped by setAdapterDatas
 * into three rows of totals and trend flags before they reach the listener.
 */
package com.elranor.jnb.client.mvp.impl;

import com.github.mikephil.charting.data.Entry;
import com.elranor.jnb.JnbApp;
import com.elranor.jnb.bean.MgtTradeInfo;
import com.elranor.jnb.client.bean.ManagerAnalysisInfo;
import com.elranor.jnb.client.bean.ManagerDataInfo;
import com.elranor.jnb.client.bean.ManagerTrendInfo;
import com.elranor.jnb.client.mvp.listener.IClientManagerListener;
import com.elranor.jnb.client.mvp.model.IClientManagerModel;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientManagerImpl implements IClientManagerModel {
    private static final String TAG = ClientManagerImpl.class.getName();
    /**
     * Set once in the constructor and read inside every callback when the response arrives. Each
     * callback checks it for null first, so with a null listener a request still runs but reports
     * nothing.
     */
    private IClientManagerListener listener;

    public ClientManagerImpl(IClientManagerListener managerListener) {
        this.listener = managerListener;
    }

    @Override
    public void requestMgtTrade() {
        // The token is read when the request is made, not when it completes. The trade entity is
        // passed to requestSuccess unchanged.
        ResquestManager.getInstance().iApiServer().requestMgtTrade(JnbApp.getInstance().getUserToken())
                .enqueue(new RequestCallback<MgtTradeInfo>() {
            @Override
            protected void onSuccess(MgtTradeInfo entity, String msg) {
                if (listener != null) {
                    listener.requestSuccess(entity);
                }
            }

            @Override
            protected void onFailure(String code, String msg) {
                if (listener != null) {
                    listener.requestFailure(code, msg);
                }
            }

            @Override
            protected void onException(Throwable te) {
                if (listener != null) {
                    listener.requestFailure("1002", te.getMessage());
                }
            }
        });
    }


    @Override
    public void requestTrend() {
        // Unlike the other requests, this one asks for the raw ResponseBody. The trend payload is
        // keyed by label strings and is turned into chart series here instead of being mapped to a
        // bean.
        Call<ResponseBody> call = ResquestManager.getInstance().iApiServer().requestTrend(JnbApp.getInstance().getUserToken());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Reading the body and every org.json getter below may throw. All such errors
                    // fall to the catch at the end, so malformed JSON or a missing "code", "msg"
                    // or "data" key is reported as a trend failure with code "1002".
                    String responseStr = response.body().string();
                    JSONObject jsonObject = new JSONObject(responseStr);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // Only the exact string "0000" counts as success; any other code is forwarded
                    // together with the server's msg.
                    if (code.equals("0000")) {
                        JSONObject dataJson = jsonObject.getJSONObject("data");
                        ManagerTrendInfo info = new ManagerTrendInfo();
                        // Without an "x" key, none of info's setters are called, yet the listener
                        // still gets requestTrendSuccess with that info. When "x" is present, "y"
                        // must also be an object, or the lookup throws and the whole response
                        // becomes a failure.
                        if (dataJson.has("x")) {
                            JSONObject yJson = dataJson.getJSONObject("y");
                            JSONArray xJson = dataJson.getJSONArray("x");

                            List<Entry> readCountLists = new ArrayList<>();
                            List<Entry> reginCountLists = new ArrayList<>();
                            List<Entry> activeCountLists = new ArrayList<>();
                            List<String> labelsList = new ArrayList<>();
                            // Each Entry's x is the label's index + 1, so all three series and
                            // labelsList stay aligned. Example: labels ["a","b"] with only "a"
                            // present in y give read points (1, n) and (2, 0).
                            for (int i = 0; i < xJson.length(); i++) {
                                // Each x element is cast to String, so a non-string label throws
                                // ClassCastException and ends in the catch.
                                String label = (String) xJson.get(i);
                                // A label found in y must carry all three of readCount, reginCount
                                // and activeCount as ints, or getInt throws and the response is
                                // reported as a failure.
                                if (yJson.has(label)) {
                                    JSONObject ySubJson = yJson.getJSONObject(label);
                                    int readCountTemp = ySubJson.getInt("readCount");
                                    int regionCountTemp = ySubJson.getInt("reginCount");
                                    int activeCountTemp = ySubJson.getInt("activeCount");
                                    readCountLists.add(new Entry(i + 1, readCountTemp));
                                    reginCountLists.add(new Entry(i + 1, regionCountTemp));
                                    activeCountLists.add(new Entry(i + 1, activeCountTemp));
                                } else {
                                    readCountLists.add(new Entry(i + 1, 0));
                                    reginCountLists.add(new Entry(i + 1, 0));
                                    activeCountLists.add(new Entry(i + 1, 0));
                                }
                                labelsList.add(label);
                            }
                            info.setRead(readCountLists);
                            info.setRegin(reginCountLists);
                            info.setActive(activeCountLists);
                            info.setLabels(labelsList);
                        }


                        // Reached on both branches above, so the listener receives either filled
                        // series or an info with no series set.
                        if (listener != null) {
                            listener.requestTrendSuccess(info);
                        }
                    } else {
                        if (listener != null) {
                            listener.requestTrendFailure(code, msg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.requestTrendFailure("1002", e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (listener != null) {
                    listener.requestTrendFailure("1002", t.getMessage());
                }
            }
        });
    }

    @Override
    public void requestAnalysis() {
        // Success is not forwarded directly. The entity goes through setAdapterDatas, which always
        // delivers a three-element list to requestAnalysisSuccess.
        ResquestManager.getInstance().iApiServer().requestAnalysis(JnbApp.getInstance().getUserToken())
                .enqueue(new RequestCallback<ManagerAnalysisInfo>() {
            @Override
            protected void onSuccess(ManagerAnalysisInfo entity, String msg) {
                setAdapterDatas(entity);
            }

            @Override
            protected void onFailure(String code, String msg) {
                if (listener != null) {
                    listener.requestAnalysisFailure(code, msg);
                }
            }

            @Override
            protected void onException(Throwable te) {
                if (listener != null) {
                    listener.requestAnalysisFailure("1002", te.getMessage());
                }
            }
        });
    }

    /**
     * Builds one ManagerDataInfo per metric in fixed order: read, registration, use, each with its
     * own title literal. A row's total is the current quarter figure, shown next to the month,
     * week and today figures, all as strings. The listener gets the list even when the entity is
     * null.
     */
    private void setAdapterDatas(ManagerAnalysisInfo entity) {
        List<ManagerDataInfo> lists = new ArrayList<>();
        // A null entity yields three rows of "0" with every flag 0, so all metrics still show.
        if (entity == null) {
            setDefaultData(lists, "阅读量");
            setDefaultData(lists, "注册量");
            setDefaultData(lists, "活跃量");
        } else {
            // Each current period is paired with its previous one (quarter, month, week, day) to
            // derive one flag per column.
            ManagerAnalysisInfo.NowQuarterBean nowQuarter = entity.getNowQuarter();
            ManagerAnalysisInfo.BeforeQuarterBean beforeQuarter = entity.getBeforeQuarter();
            ManagerAnalysisInfo.NowMonthBean nowMonth = entity.getNowMonth();
            ManagerAnalysisInfo.BeforeMonthBean beforeMonth = entity.getBeforeMonth();
            ManagerAnalysisInfo.NowWeekBean nowWeek = entity.getNowWeek();
            ManagerAnalysisInfo.BeforeWeekBean beforeWeek = entity.getBeforeWeek();
            ManagerAnalysisInfo.TodayBean today = entity.getToday();
            ManagerAnalysisInfo.YesterDayBean yesterDay = entity.getYesterDay();


            // trend flags: 0 = unchanged, 1 = rising, 2 = falling
            int isTotalTemp = (nowQuarter.getTotalRead() == beforeQuarter.getTotalRead()) ? 0 : (nowQuarter.getTotalRead() > beforeQuarter.getTotalRead()) ? 1 : 2;
            // Example: nowMonth read 120 against beforeMonth 100 gives 1, 100 against 120 gives 2,
            // and equal values give 0.
            int isMonthTemp = (nowMonth.getTotalRead() == beforeMonth.getTotalRead()) ? 0 : (nowMonth.getTotalRead() > beforeMonth.getTotalRead()) ? 1 : 2;
            int isWeekTemp = (nowWeek.getTotalRead() == beforeWeek.getTotalRead()) ? 0 : (nowWeek.getTotalRead() > beforeWeek.getTotalRead()) ? 1 : 2;
            // The day column compares today with yesterday.
            int isDayTemp = (today.getTotalRead() == yesterDay.getTotalRead()) ? 0 : (today.getTotalRead() > yesterDay.getTotalRead()) ? 1 : 2;
            ManagerDataInfo dataInfo = managerDataInfo("阅读量", String.valueOf(nowQuarter.getTotalRead()), String.valueOf(nowMonth.getTotalRead()), String.valueOf(nowWeek.getTotalRead()), String.valueOf(today.getTotalRead()), isTotalTemp, isMonthTemp, isWeekTemp, isDayTemp);
            lists.add(dataInfo);

            // The temp variables are reused, so each block must reassign all four flags before its
            // managerDataInfo call.
            isTotalTemp = (nowQuarter.getTotalRegis() == beforeQuarter.getTotalRegis()) ? 0 : (nowQuarter.getTotalRegis() > beforeQuarter.getTotalRegis()) ? 1 : 2;
            isMonthTemp = (nowMonth.getTotalRegis() == beforeMonth.getTotalRegis()) ? 0 : (nowMonth.getTotalRegis() > beforeMonth.getTotalRegis()) ? 1 : 2;
            isWeekTemp = (nowWeek.getTotalRegis() == beforeWeek.getTotalRegis()) ? 0 : (nowWeek.getTotalRegis() > beforeWeek.getTotalRegis()) ? 1 : 2;
            isDayTemp = (today.getTotalRegis() == yesterDay.getTotalRegis()) ? 0 : (today.getTotalRegis() > yesterDay.getTotalRegis()) ? 1 : 2;
            dataInfo = managerDataInfo("注册量", String.valueOf(nowQuarter.getTotalRegis()), String.valueOf(nowMonth.getTotalRegis()), String.valueOf(nowWeek.getTotalRegis()), String.valueOf(today.getTotalRegis()), isTotalTemp, isMonthTemp, isWeekTemp, isDayTemp);
            lists.add(dataInfo);


            // Use totals fill the third row under the third title.
            isTotalTemp = (nowQuarter.getTotalUse() == beforeQuarter.getTotalUse()) ? 0 : (nowQuarter.getTotalUse() > beforeQuarter.getTotalUse()) ? 1 : 2;
            isMonthTemp = (nowMonth.getTotalUse() == beforeMonth.getTotalUse()) ? 0 : (nowMonth.getTotalUse() > beforeMonth.getTotalUse()) ? 1 : 2;
            isWeekTemp = (nowWeek.getTotalUse() == beforeWeek.getTotalUse()) ? 0 : (nowWeek.getTotalUse() > beforeWeek.getTotalUse()) ? 1 : 2;
            isDayTemp = (today.getTotalUse() == yesterDay.getTotalUse()) ? 0 : (today.getTotalUse() > yesterDay.getTotalUse()) ? 1 : 2;
            dataInfo = managerDataInfo("活跃量", String.valueOf(nowQuarter.getTotalUse()), String.valueOf(nowMonth.getTotalUse()), String.valueOf(nowWeek.getTotalUse()), String.valueOf(today.getTotalUse()), isTotalTemp, isMonthTemp, isWeekTemp, isDayTemp);
            lists.add(dataInfo);
        }
        // Whether the rows come from data or defaults, the list is delivered here once per
        // successful response.
        if (listener != null) {
            listener.requestAnalysisSuccess(lists);
        }
    }

    /**
     * Adds a row for the given title with all four totals "0" and all four trend flags 0.
     */
    private void setDefaultData(List<ManagerDataInfo> lists, String title) {
        ManagerDataInfo dataInfo = managerDataInfo(title, String.valueOf(0), String.valueOf(0), String.valueOf(0), String.valueOf(0), 0, 0, 0, 0);
        lists.add(dataInfo);
    }

    /**
     * Copies each argument into a new ManagerDataInfo. The order (name, four display totals, then
     * four flags) must match the call sites above.
     */
    private ManagerDataInfo managerDataInfo(String name, String total, String monthTotal, String weekTotal, String dayTotal, int isTotal, int isMonth, int isWeek, int isDay) {
        ManagerDataInfo dataInfo = new ManagerDataInfo();
        dataInfo.setName(name);
        dataInfo.setTotal(total);
        dataInfo.setMonthTotal(monthTotal);
        dataInfo.setWeekTotal(weekTotal);
        dataInfo.setDayTotal(dayTotal);
        dataInfo.setIsTotal(isTotal);
        dataInfo.setIsMonth(isMonth);
        dataInfo.setIsWeek(isWeek);
        dataInfo.setIsDay(isDay);
        return dataInfo;
    }
}
