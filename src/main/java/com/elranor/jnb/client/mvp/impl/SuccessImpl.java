/*
 * Loads success statistics for a presenter: a trend chart, a totals summary and a list. Each is
 * requested asynchronously with the user token from the app instance and reported to the listener
 * given at construction. The trend call parses the raw JSON body itself into chart series and
 * labels. The totals and list calls rely on RequestCallback for typed results, with the totals
 * arriving as FollowTotalInfo. requestSuccessList takes no netType, so every outcome goes to a
 * single pair of list methods.
 */
package com.elranor.jnb.client.mvp.impl;

import com.github.mikephil.charting.data.Entry;
import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.bean.FollowTotalInfo;
import com.elranor.jnb.client.bean.ManagerTrendInfo;
import com.elranor.jnb.client.bean.SuccessInfo;
import com.elranor.jnb.client.mvp.listener.ISuccessListener;
import com.elranor.jnb.client.mvp.model.ISuccessModel;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.SuccessBody;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SuccessImpl implements ISuccessModel {

    private static final String TAG = SuccessImpl.class.getName();
    /**
     * May be null. Each callback checks it first, so with a null listener the outcomes are dropped
     * without notice.
     */
    private ISuccessListener listener;

    public SuccessImpl(ISuccessListener listener) {
        this.listener = listener;
    }

    /**
     * Parses the raw body by hand. Code "0000" means success, and any other code is passed to
     * requestTrendFailure as code followed by msg.
     */
    @Override
    public void requestTrend() {
        ResquestManager.getInstance().iApiServer().requestSuccessTrend(JnbApp.getInstance().getUserToken())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // A null body for an HTTP error status throws here, and the catch
                            // turns it into a "1002" failure, just as it does for malformed JSON.
                            String result = response.body().string();
                            JSONObject object = new JSONObject(result);
                            String code = object.getString("code");
                            String msg = object.getString("msg");
                            if(code.equals("0000")){
                                JSONObject dataObj = object.getJSONObject("data");
                                ManagerTrendInfo trend = new ManagerTrendInfo();
                                // If "x" is absent, the listener still gets a success, with a
                                // ManagerTrendInfo whose series and labels were never set.
                                if (dataObj.has("x")) {
                                    JSONObject yJson = dataObj.getJSONObject("y");
                                    JSONArray xArray = dataObj.getJSONArray("x");
                                    List<Entry> readList = new ArrayList<>();
                                    List<Entry> followList = new ArrayList<>();
                                    List<String> labels = new ArrayList<>();
                                    // Index i is the chart x-coordinate and each x string is both
                                    // a label and a key into y. Here the read series takes
                                    // unreginCount and the regin series takes browseCount.
                                    // Example: x = ["a","b"] with y holding only "a" {browseCount
                                    // 5, unreginCount 2} gives read (0,2),(1,0), regin (0,5),(1,0)
                                    // and labels a,b.
                                    for (int i = 0; i < xArray.length(); i++) {
                                        // Any non-string element in x throws ClassCastException,
                                        // which is reported through the catch as "1002".
                                        String key = (String) xArray.get(i);
                                        if (yJson.has(key)) {
                                            JSONObject keyJson = yJson.getJSONObject(key);
                                            readList.add(new Entry(i, keyJson.getInt("unreginCount")));
                                            followList.add(new Entry(i, keyJson.getInt("browseCount")));
                                        } else {
                                            readList.add(new Entry(i, 0));
                                            followList.add(new Entry(i, 0));
                                        }
                                        labels.add(key);
                                    }
                                    trend.setRead(readList);
                                    trend.setRegin(followList);
                                    trend.setLabels(labels);
                                }
                                if(listener != null){
                                    listener.requestTrendSuccess(trend);
                                }
                            }else {
                                if(listener != null){
                                    listener.requestTrendFailure(code,msg);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if(listener != null){
                                listener.requestTrendFailure("1002",e.getMessage());
                            }
                        }
                    }

                    // Transport failures with no response are reported as "1002" plus the
                    // throwable's message.
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if(listener != null){
                            listener.requestTrendFailure("1002",t.getMessage());
                        }
                    }
                });
    }

    /**
     * The totals arrive typed as FollowTotalInfo through RequestCallback. Server failures pass msg
     * first and code second.
     */
    @Override
    public void requestTotal() {
        ResquestManager.getInstance().iApiServer().requestSuccessTotal(JnbApp.getInstance().getUserToken())
                .enqueue(new RequestCallback<FollowTotalInfo>() {
                    @Override
                    protected void onSuccess(FollowTotalInfo date, String msg) {
                        if(listener != null){
                            listener.requestSuccess(date);
                        }
                    }

                    @Override
                    protected void onFailure(String msg, String code) {
                        if(listener != null){
                            listener.requestFailure(msg,code);
                        }
                    }

                    @Override
                    protected void onException(Throwable e) {
                        if(listener != null){
                            listener.requestFailure("1002",e.getMessage());
                        }
                    }
                });
    }

    /**
     * o must be a SuccessBody, otherwise the cast throws before the request is sent. Every result,
     * whichever page it is for, goes to requestListSuccess or requestListFailure.
     */
    @Override
    public void requestSuccessList(Object o) {
        ResquestManager.getInstance().iApiServer().requestSuccessList(JnbApp.getInstance().getUserToken(), (SuccessBody) o)
                .enqueue(new RequestCallback<List<SuccessInfo>>() {
                    @Override
                    protected void onSuccess(List<SuccessInfo> date, String msg) {
                        if(listener != null){
                            listener.requestListSuccess(date);
                        }
                    }

                    @Override
                    protected void onFailure(String msg, String code) {
                        if(listener != null){
                            listener.requestListFailure(msg,code);
                        }
                    }

                    // A thrown error is reported to requestListFailure with "1002" first and the
                    // exception message second.
                    @Override
                    protected void onException(Throwable e) {
                        if(listener != null){
                            listener.requestListFailure("1002",e.getMessage());
                        }
                    }
                });
    }
}
