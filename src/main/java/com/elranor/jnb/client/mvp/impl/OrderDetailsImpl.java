/*
 * Sends requests about a single order (details, cancel, pay, give back and Alipay) through the
 * shared API client and relays each outcome to the listener given at construction. Every request
 * carries the current user token. Each request casts its untyped body to the request class it
 * expects, so a body of the wrong type throws ClassCastException before anything is queued. Server
 * failures pass on the server's code and message, and exceptions are reported as code "1002" with
 * the throwable's message. Alipay payment runs in two stages: the server first returns an order
 * payload, then the Alipay SDK runs on a new thread, and its result comes back through mHandler.
 */
package com.elranor.jnb.client.mvp.impl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.mvp.listener.IOrderDetailsListener;
import com.elranor.jnb.client.mvp.model.IOrderDetailsModel;
import com.elranor.jnb.publics.bean.CreatePayInfo;
import com.elranor.jnb.publics.bean.OrderInfo;
import com.elranor.jnb.publics.bean.PayResult;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.OrderBaseBody;
import com.elranor.jnb.publics.net.body.OrderDetailsBody;
import com.elranor.jnb.publics.net.body.OrderPayBody;

import java.util.Map;

public class OrderDetailsImpl implements IOrderDetailsModel {

    /**
     * Receives every outcome. Each callback checks it for null first, so a null listener silently
     * drops results.
     */
    private IOrderDetailsListener listener;

    public OrderDetailsImpl(IOrderDetailsListener listener) {
        this.listener = listener;
    }

    /**
     * 订单详情
     */
    @Override
    public void requestDetalis(Object body) {
        // The body must be an OrderDetailsBody. The response is parsed as OrderInfo and handed to
        // requestSuccess unchanged.
        ResquestManager.getInstance().iApiServer().requestOrderDetails(JnbApp.getInstance().getUserToken(), ((OrderDetailsBody) body)).enqueue(new RequestCallback<OrderInfo>() {
            @Override
            protected void onSuccess(OrderInfo data, String msg) {
                if (listener != null) {
                    listener.requestSuccess(data);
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
                    // Local exceptions, such as network errors, reach the listener through the
                    // same failure method as server errors, under the fixed code "1002".
                    listener.requestFailure("1002", t.getMessage());
                }
            }
        });

    }


    /**
     * 取消订单
     */
    @Override
    public void requestCacncle(Object body) {

        // Cancel expects an OrderBaseBody and does not inspect the response. Whatever data object
        // comes back is passed to requestCacncleSuccess.
        ResquestManager.getInstance().iApiServer().requetOrderCancle(JnbApp.getInstance().getUserToken(),
                                    ((OrderBaseBody) body)).enqueue(new RequestCallback<Object>() {

            @Override
            protected void onSuccess(Object data, String msg) {
                if (listener != null) {
                    listener.requestCacncleSuccess(data);
                }

            }

            @Override
            protected void onFailure(String code, String msg) {
                if (listener != null) {
                    listener.requestCacncleFailure(code, msg);
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (listener != null) {
                    listener.requestCacncleFailure("1002", t.getMessage());
                }

            }
        });
    }

    /**
     * 订单支付
     */
    @Override
    public void requestPay(Object body) {

        // Returns a CreatePayInfo for an ordinary payment. Failures here and failures in the
        // Alipay flow share requestPayFailure, so the listener gets both through one method.
        ResquestManager.getInstance().iApiServer().requestOrderPay(JnbApp.getInstance().getUserToken(),
                (OrderPayBody) body).enqueue(new RequestCallback<CreatePayInfo>() {
            @Override
            protected void onSuccess(CreatePayInfo data, String msg) {
                if (listener != null) {
                    listener.requestPaySuccess(data);
                }
            }

            @Override
            protected void onFailure(String code, String msg) {
                if (listener != null) {
                    listener.requestPayFailure(code, msg);
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (listener != null) {
                    listener.requestPayFailure("1002", t.getMessage());
                }
            }


        });
    }

    /**
     * 归还
     */
    @Override
    public void requestGiveBack(Object body) {

        // Give back uses the same OrderBaseBody shape as cancel but reports to its own pair of
        // listener callbacks.
        ResquestManager.getInstance().iApiServer().requestOrderGiveBack(
                JnbApp.getInstance().getUserToken(), ((OrderBaseBody) body)).enqueue(new RequestCallback<Object>() {
            @Override
            protected void onSuccess(Object data, String msg) {
                if (listener != null) {
                    listener.requestGiveBackSuccess(data);
                }
            }

            @Override
            protected void onFailure(String code, String msg) {
                if (listener != null) {
                    listener.requestGiveBackFailure(code, msg);
                }

            }

            @Override
            protected void onException(Throwable t) {
                if (listener != null) {
                    listener.requestGiveBackFailure("1002", t.getMessage());
                }
            }

        });
    }

    /**
     * 支付宝支付
     */
    @Override
    public void requestAlipay(Object body, Activity activity) {

        // Stage one of Alipay: the server's response data is later turned into the SDK's order
        // string with toString().
        ResquestManager.getInstance().iApiServer().requestOrderAliPay(JnbApp.getInstance().getUserToken(),
                ((OrderPayBody) body)).enqueue(new RequestCallback<Object>() {
            @Override
            protected void onSuccess(Object data, String msg) {

                // PayTask.payV2 blocks until the Alipay flow returns, so it runs off the calling
                // thread. The second argument asks the SDK to show its loading indicator.
                Runnable runnable = () -> {

                    Map<String, String> result = new PayTask(activity).payV2(data.toString(), true);

                    // The result map is posted to mHandler so the listener is called on the
                    // handler's looper rather than on the worker thread.
                    Message msg1 = new Message();
                    msg1.what = HANDLER_ALIPAY;
                    msg1.obj = result;

                    mHandler.sendMessage(msg1);
                };

                // Each payment starts its own thread and the thread is not kept. Only the posted
                // result message can be cancelled, through removeHandlerMesssage.
                new Thread(runnable).start();

            }
            // Failures before the SDK is reached reuse the general pay failure callback, with the
            // server's code or "1002".
            @Override
            protected void onFailure(String code, String msg) {
                if (listener != null) {
                    listener.requestPayFailure(code, msg);
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (listener != null) {
                    listener.requestPayFailure("1002", t.getMessage());
                }
            }

        });

    }

    //支付宝支付
    private static final int HANDLER_ALIPAY = 10000;

    //处理支付宝回调
    private Handler mHandler = new Handler(Looper.myLooper()) {
        // mHandler is bound to Looper.myLooper() when the field is initialised, so results run on
        // the looper of the thread that constructed this object. Messages with any other what
        // value are ignored.
        @Override
        public void handleMessage(Message msg) {

            int what = msg.what;
            if (what == HANDLER_ALIPAY) {
                Map result = (Map) msg.obj;
                // PayResult wraps the SDK's map, and only its result status decides the branch. A
                // status of "9000" calls requestAlipaySuccess with no data. Any other status
                // reports "1002" with a fixed failure message through requestPayFailure.
                PayResult payResult = new PayResult(result);
                String resultInfo = payResult.getResultStatus();
                if (TextUtils.equals(resultInfo, "9000")) {
                    //支付成功
                    if (listener != null) {
                        listener.requestAlipaySuccess();
                    }
                } else {
                    //支付失败
                    if (listener != null) {
                        listener.requestPayFailure("1002", "支付失败");
                    }
                }
            }
        }
    };

    /**
     * Clears every pending message and callback on mHandler. Call it before the listener is
     * discarded so that a late Alipay result is not delivered to it.
     */
    public void removeHandlerMesssage() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
