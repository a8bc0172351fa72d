/*
 * Loads follow statistics for a presenter: a trend chart, a totals summary and a paged browse
 * list. Each is requested asynchronously with the user token from the app instance and reported to
 * the listener given at construction. The trend call reads the raw response body and builds the
 * chart series itself, while the other two calls use RequestCallback to get typed results. No
 * state is shared between calls except the listener, so the three methods can be called in any
 * order.
 */
package com.elranor.jnb.client.mvp.impl;

import com.github.mikephil.charting.data.Entry;
import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.bean.FollowInfo;
import com.elranor.jnb.client.bean.FollowTotalInfo;
import com.elranor.jnb.client.bean.ManagerTrendInfo;
import com.elranor.jnb.client.mvp.listener.IFollowListener;
import com.elranor.jnb.client.mvp.model.IFollowModel;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.FollowBody;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowImpl implements IFollowModel {

    private static final String TAG = FollowImpl.class.getName();
    /**
     * May be null. Every callback in this class checks it before use, so with a null listener the
     * outcome of a request is dropped without notice.
     */
    private IFollowListener listener;

    public FollowImpl(IFollowListener listener) {
        this.listener = listener;
    }

    /**
     * Uses a plain Retrofit Callback on the raw body, so the JSON envelope of code, msg and data
     * is parsed here. Only code "0000" counts as success. Any other code goes to
     * requestTrendFailure with code first and msg second.
     */
    @Override
    public void requestTrend() {
        ResquestManager.getInstance().iApiServer().requestFollowTrend(JnbApp.getInstance().getUserToken())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // Retrofit gives a null body for an unsuccessful HTTP status. The
                            // resulting NullPointerException, like any JSON parse error, lands in
                            // the catch below and is reported as a "1002" failure.
                            String result = response.body().string();
                            JSONObject object = new JSONObject(result);
                            String code = object.getString("code");
                            String msg = object.getString("msg");
                            if (code.equals("0000")) {
                                JSONObject dataObj = object.getJSONObject("data");
                                ManagerTrendInfo trend = new ManagerTrendInfo();
                                // Without an "x" key, the trend still goes to the listener as a
                                // success, but with its series and labels left unset.
                                if (dataObj.has("x")) {
                                    JSONObject yJson = dataObj.getJSONObject("y");
                                    JSONArray xArray = dataObj.getJSONArray("x");
                                    List<Entry> readList = new ArrayList<>();
                                    List<Entry> followList = new ArrayList<>();
                                    List<String> labels = new ArrayList<>();
                                    // Each x value serves both as a label and as a key into y, and
                                    // its index i becomes the chart x-coordinate. Example: x =
                                    // ["a","b"] with y holding only "a" {browseCount 5,
                                    // unreginCount 2} gives read (0,5),(1,0), regin (0,2),(1,0)
                                    // and labels a,b. Missing keys become zero points, so all
                                    // three lists keep the same length.
                                    for (int i = 0; i < xArray.length(); i++) {
                                        // The cast requires every x element to be a JSON string. A
                                        // number there throws ClassCastException, which the catch
                                        // below reports as "1002".
                                        String key = (String) xArray.get(i);
                                        if (yJson.has(key)) {
                                            JSONObject keyJson = yJson.getJSONObject(key);
                                            readList.add(new Entry(i, keyJson.getInt("browseCount")));
                                            followList.add(new Entry(i, keyJson.getInt("unreginCount")));
                                        } else {
                                            readList.add(new Entry(i, 0));
                                            followList.add(new Entry(i, 0));
                                        }
                                        labels.add(key);
                                    }
                                    // The read series carries browseCount and the regin series
                                    // carries unreginCount.
                                    trend.setRead(readList);
                                    trend.setRegin(followList);
                                    trend.setLabels(labels);
                                }
                                if (listener != null) {
                                    listener.requestTrendSuccess(trend);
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

                    // Called when no usable response arrived, for example on a network error. It
                    // is reported with "1002" and the throwable's message.
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (listener != null) {
                            listener.requestTrendFailure("1002", t.getMessage());
                        }
                    }
                });
    }

    /**
     * Totals go through RequestCallback, which yields a typed FollowTotalInfo. Server failures
     * pass msg first and code second to requestFailure.
     */
    @Override
    public void requestTotal() {
        ResquestManager.getInstance().iApiServer().requestFollowTotal(JnbApp.getInstance().getUserToken())
                .enqueue(new RequestCallback<FollowTotalInfo>() {
                    @Override
                    protected void onSuccess(FollowTotalInfo date, String msg) {
                        if (listener != null) {
                            listener.requestSuccess(date);
                        }
                    }

                    @Override
                    protected void onFailure(String msg, String code) {
                        if (listener != null) {
                            listener.requestFailure(msg, code);
                        }
                    }

                    @Override
                    protected void onException(Throwable e) {
                        if (listener != null) {
                            listener.requestFailure("1002", e.getMessage());
                        }
                    }
                });
    }

    /**
     * o must be a FollowBody, otherwise the cast throws before any request is made. netType 1
     * routes success, failure and thrown errors to the requestBrowseList methods, and any other
     * value routes them to the requestLoadMore methods.
     */
    @Override
    public void requestBrowseList(Object o, final int netType) {
        ResquestManager.getInstance().iApiServer().requestBrowseList(JnbApp.getInstance().getUserToken(), (FollowBody) o)
                .enqueue(new RequestCallback<List<FollowInfo>>() {
                    @Override
                    protected void onSuccess(List<FollowInfo> date, String msg) {
                        if (listener != null) {
                            if (netType == 1) {
                                listener.requestBrowseListSuccess(date);
                            } else {
                                listener.requestLoadMoreSuccess(date);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String msg, String code) {
                        if (listener != null) {
                            if (netType == 1) {
                                listener.requestBrowseListFailure(msg, code);
                            } else {
                                listener.requestLoadMoreFailure(msg, code);
                            }
                        }
                    }

                    // A thrown error becomes a failure with "1002" and the exception message, sent
                    // to the list or load-more handler chosen by netType.
                    @Override
                    protected void onException(Throwable e) {
                        if (listener != null) {
                            if (netType == 1) {
                                listener.requestBrowseListFailure("1002", e.getMessage());
                            } else {
                                listener.requestLoadMoreFailure("1002", e.getMessage());
                            }
                        }
                    }
                });
    }
}
