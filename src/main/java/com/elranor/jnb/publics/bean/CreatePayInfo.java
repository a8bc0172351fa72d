/*
 * Serializable holder for WeChat prepay fields with getters only; toPayReq copies them into the
 * WeChat SDK's PayReq, which the WeChat app receives to start payment.
 */
package com.elranor.jnb.publics.bean;

import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.Serializable;

/**
 * WeChat prepay data returned by the order pay request.
 */
public class CreatePayInfo implements Serializable {
    private String appId;
    private String partnerid;
    private String prepayId;
    private String packagePlus;
    private String nonceStr;
    private String timeStamp;
    private String paySign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackagePlus() {
        return packagePlus;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPaySign() {
        return paySign;
    }

    /** The request that hands this prepay data to the WeChat app. */
    public PayReq toPayReq() {
        // Copies each field unchecked, renaming two: packagePlus goes to packageValue and
        // partnerid to partnerId. A null field stays null in the request.
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerid;
        req.prepayId = prepayId;
        req.packageValue = packagePlus;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = paySign;
        return req;
    }
}
