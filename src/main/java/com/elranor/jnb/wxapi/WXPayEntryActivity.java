/*
 * Receives WeChat Pay results through the WeChat open SDK. Each incoming intent, whether from
 * creation, a new intent or an activity result, goes to handleIntent, which calls back onResp. Pay
 * responses show a toast and finish the activity, and a success also posts EventWeichatPay on the
 * default EventBus for subscribers. If the SDK rejects the intent at creation, the activity closes
 * at once.
 */
package com.elranor.jnb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.elranor.jnb.publics.event.EventWeichatPay;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.Log;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = WXPayEntryActivity.class.getName();
	private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	// api must exist before any handleIntent call; onNewIntent and onActivityResult rely on
    	// onCreate having set it.
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        try {
			boolean result = api.handleIntent(getIntent(), this);
			if (!result) {
				Log.e(TAG, "参数不合法，未被SDK处理，退出");
				// The SDK does not call onResp for an intent it did not handle, so the activity
				// would otherwise stay open with no result.
				finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the latest one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

	@Override
	public void onReq(BaseReq req) {

    }

	@Override
	public void onResp(BaseResp resp) {
		LoggerUtils.e(TAG,"onResp.errCode="+ resp.errCode);
		// Error codes other than OK and user cancel are reported as a failure and close the
		// activity.
		if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			switch (resp.errCode){
				case BaseResp.ErrCode.ERR_OK:
					ToastUtil.show(getApplicationContext(),"支付成功");
					// Subscribers on the default EventBus learn of the payment here; cancel and
					// failure post nothing.
					EventBus.getDefault().post(new EventWeichatPay());
					finish();
					break;
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					ToastUtil.show(getApplicationContext(),"支付取消");
					finish();
					break;
				case BaseResp.ErrCode.ERR_COMM:
				default:
					ToastUtil.show(getApplicationContext(),"支付失败");
					finish();
					break;
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back key-downs are not passed to the superclass, so Activity's default back handling
			// does not start from them.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		api.handleIntent(data, this);
	}
}
