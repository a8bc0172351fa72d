/*
 * Fetches terminal wallet data: a trend series for a two-line chart, and the wallet figures for
 * one day. The trend request does not use the shared RequestCallback. It parses the raw JSON body
 * itself, reading code, msg and data, and builds a ManagerTrendInfo from chart Entry points, a
 * label list and a maximum. The day request uses RequestCallback and stamps the requested date
 * onto its result. Both report to the listener passed at construction, with local errors given
 * code "1002".
 */
package com.elranor.jnb.client.mvp.impl;

import com.github.mikephil.charting.data.Entry;
import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.bean.ManagerTrendInfo;
import com.elranor.jnb.client.bean.PayCardInfo;
import com.elranor.jnb.client.mvp.listener.IPayCardListener;
import com.elranor.jnb.client.mvp.model.IPayCardModel;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayCardImpl implements IPayCardModel {

    private IPayCardListener listener;

    public PayCardImpl(IPayCardListener listener) {
        this.listener = listener;
    }

    /**
     * 请求获趋势图
     */
    @Override
    public void requestTerminalWalletTrend() {

        ResquestManager.getInstance().iApiServer().requestTerminalWalletTrend(
                JnbApp.getInstance().getUserToken()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


                // All parsing sits inside one try. An empty body, malformed JSON, a missing
                // "code", "msg", "data", "y-zs" or "y-yq" key, or a non-string label all end in
                // requestFailure with code "1002" and the exception's message.
                try {
                    String info = response.body().string();

                    JSONObject jsonObject = new JSONObject(info);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");

                    // Only "0000" counts as success. Any other code goes to the listener with the
                    // server's msg.
                    if (code.equals("0000")) {

                        JSONObject data = jsonObject.getJSONObject("data");
                        ManagerTrendInfo trendInfo = new ManagerTrendInfo();

                        // Raw lists are filled with Entry and String values and handed to the
                        // ManagerTrendInfo setters below.
                        List read = new ArrayList<Entry>();
                        List regin = new ArrayList<Entry>();
                        List labels = new ArrayList<String>();
                        JSONObject yZs = data.getJSONObject("y-zs");
                        JSONObject yYq = data.getJSONObject("y-yq");

                        // Collects every value actually present in either series. It is used only
                        // to find the chart's maximum.
                        List<Integer> integers = new ArrayList<>();
                        if (data.has("x")) {
                            JSONArray array = data.getJSONArray("x");
                            // Each label in "x" yields one point per series at x = index + 1. A label
                            // missing from a series plots 0 but is left out of the max. Example: x
                            // ["a","b"], y-zs {"a":5}, y-yq {"a":3,"b":7} gives read (1,5),(2,0),
                            // regin (1,3),(2,7) and max 7.
                            for (int i = 0; i < array.length(); i++) {
                                String time = (String) array.get(i);
                                if (yZs.has(time)) {
                                    integers.add(yZs.getInt(time));
                                }
                                if (yYq.has(time)) {
                                    integers.add(yYq.getInt(time));
                                }

                                Entry entry1 = new Entry(i + 1, yZs.has(time) ? yZs.getInt(time) : 0);
                                Entry entry2 = new Entry(i + 1, yYq.has(time) ? yYq.getInt(time) : 0);

                                read.add(entry1);
                                regin.add(entry2);

                                labels.add(time);
                            }
                        }
                        // If "x" is absent, or no label has a value in either series, integers is
                        // empty. Collections.max then throws NoSuchElementException, which the
                        // catch reports as a failure.
                        Collections.max(integers);
                        trendInfo.setMax(Collections.max(integers));
                        trendInfo.setRead(read);
                        trendInfo.setRegin(regin);
                        trendInfo.setLabels(labels);

                        if (listener != null) {
                            listener.requestSuccess(trendInfo);
                        }
                    } else {
                        if (listener != null) {
                            listener.requestFailure(code, msg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.requestFailure("1002", e.getMessage());
                    }
                }
            }

            // Transport failures that produce no HTTP response also use code "1002".
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (listener != null) {
                    listener.requestFailure("1002", t.getMessage());
                }
            }
        });
    }

    /**
     * 终端钱包详情
     */
    @Override
    public void requestTerminalDayWallet(Object body) {

        // The body's toString() is sent as the date parameter and reused in onSuccess.
        ResquestManager.getInstance().iApiServer().requestTerminalDayWallet(
                JnbApp.getInstance().getUserToken(), body.toString()).enqueue(new RequestCallback<PayCardInfo>() {
            @Override
            protected void onSuccess(PayCardInfo data, String msg) {
                // Copies the requested date onto the result so the listener knows which day it
                // holds. A null result skips this step and is passed on as null.
                if (data != null) {
                    data.setDate(body.toString());
                }
                if (listener != null) {
                    listener.requestTerminalDayWalletSuccess(data);
                }
            }

            @Override
            protected void onFailure(String code, String msg) {
                if (listener != null) {
                    listener.requestTerminalDayWalletFailure(code, msg);
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (listener != null) {
                    listener.requestTerminalDayWalletFailure("1002", t.getMessage());
                }
            }

        });

    }
}
