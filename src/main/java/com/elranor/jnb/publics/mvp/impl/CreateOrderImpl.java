/*
 * Creates orders and pays for them. requestCreate and requestPay are plain enqueued API calls.
 * requestAlipay first gets a payment string from the server, then runs the Alipay SDK's PayTask on
 * a new thread and posts the result map to mHandler. The handler reads the result status and calls
 * either requestAlipaySuccess or requestPayFailure. It is bound to the looper of the thread that
 * constructs this object, so payment results are delivered on that thread. removeHandlerMesssage
 * drops any pending result. Failures from each pay path, including the SDK result, reach
 * requestPayFailure.
 */
package com.elranor.jnb.publics.mvp.impl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.elranor.jnb.JnbApp;
import com.elranor.jnb.publics.bean.CreatePayInfo;
import com.elranor.jnb.publics.bean.PayResult;
import com.elranor.jnb.publics.mvp.listener.ICreateOrderListener;
import com.elranor.jnb.publics.mvp.model.ICreateOrderModel;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.CreateOrderBody;
import com.elranor.jnb.publics.net.body.OrderPayBody;

import java.util.Map;

public class CreateOrderImpl implements ICreateOrderModel {

    private static final String TAG = CreateOrderImpl.class.getName();

    //支付宝支付结果消息
    private static final int HANDLER_ALIPAY = 10000;

    /**
     * Checked for null before the listener calls in the failure callbacks and in handleMessage.
     */
    private ICreateOrderListener listener;

    public CreateOrderImpl(ICreateOrderListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestCreate(Object body) {
        // Uses the same create-order endpoint as CartImpl.requestCreateOrder, reporting to the
        // generic requestSuccess and requestFailure.
        ResquestManager.getInstance().iApiServer()
                .requestCreateOrder(JnbApp.getInstance().getUserToken(),(CreateOrderBody)body)
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (listener != null){
                            listener.requestSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String message) {
                        if (listener != null){
                            listener.requestFailure(code,message);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null){
                            listener.requestFailure("1002",throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void requestPay(Object body) {
        // body must be an OrderPayBody. On success the CreatePayInfo goes to requestPaySuccess.
        ResquestManager.getInstance().iApiServer()
                .requestOrderPay(JnbApp.getInstance().getUserToken(),(OrderPayBody)body)
                .enqueue(new RequestCallback<CreatePayInfo>() {
                    @Override
                    protected void onSuccess(CreatePayInfo data, String msg) {
                        if (listener != null){
                            listener.requestPaySuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String message) {
                        if (listener != null){
                            listener.requestPayFailure(code,message);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null){
                            listener.requestPayFailure("1002",throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void requestAlipay(Object body, Activity activity) {
        // Takes the same OrderPayBody as requestPay but calls the Alipay endpoint. At this stage
        // only failures reach the listener; a successful response continues into the SDK instead.
        ResquestManager.getInstance().iApiServer()
                .requestOrderAliPay(JnbApp.getInstance().getUserToken(),(OrderPayBody)body)
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {

                        //在子线程中发起支付，结果通过handler回传
                        Runnable payRunnable = () -> {
                            // data.toString() is the string returned by the server for this order.
                            // payV2 blocks until the payment flow ends and returns its result as a
                            // map.
                            PayTask alipay = new PayTask(activity);
                            Map<String,String> result = alipay.payV2(data.toString(),true);

                            // Passing the result in a Message moves it from the pay thread back
                            // onto the handler's looper thread, where the listener is called.
                            Message message = new Message();
                            message.what = HANDLER_ALIPAY;
                            message.obj = result;
                            mHandler.sendMessage(message);
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }

                    @Override
                    protected void onFailure(String code, String message) {
                        if (listener != null){
                            listener.requestPayFailure(code,message);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null){
                            listener.requestPayFailure("1002",throwable.getMessage());
                        }
                    }
                });
    }


    /**
     * Initialised with the object, so Looper.myLooper() gives the looper of the constructing
     * thread. The pay thread only sends messages to it.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_ALIPAY:

                    // msg.obj is the map that payV2 returned. PayResult pulls the result status
                    // out of it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    //判断resultStatus为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        if (listener != null){
                            listener.requestAlipaySuccess();
                        }
                    } else {
                        // Any other status goes to requestPayFailure with code "1002" and a fixed
                        // failure message.
                        if (listener != null){
                            listener.requestPayFailure("1002","支付失败");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    //移除handler消息
    public void removeHandlerMesssage(){

        // Passing null removes every pending message and callback, so a queued payment result is
        // not delivered after this call.
        mHandler.removeCallbacksAndMessages(null);

    }
}
