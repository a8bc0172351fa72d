/*
 * Bottom-anchored address picker popup that slides in and out vertically, closes on its close
 * icon, and forwards the picked address to an optional listener before dismissing itself. The
 * picker view and close icon are looked up from the layout inflated by onCreateContentView. The
 * listener is read only inside the confirmation callback, so it can be set any time before the
 * user confirms.
 */
package com.elranor.jnb.publics.widget.popoup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.pickerview.AddressPickerView;

import razerdp.basepopup.BasePopupWindow;

/**
 * 省市区县地址选择器
 */
public class AddressSelectPopoup extends BasePopupWindow {

    private static final String TAG = AddressSelectPopoup.class.getName();

    private ImageView ivClose;

    private AddressPickerView addressPickerView;

    private OnAdapterItemListener onAdapterItemListener;

    public AddressSelectPopoup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        // Taps outside neither dismiss the popup nor pass through, so it closes only through the
        // close icon or a confirmed address.
        setOutSideDismiss(false);
        setOutSideTouchable(false);

        ivClose = findViewById(R.id.iv_popoup_address_close);
        addressPickerView = findViewById(R.id.apv_popoup);

        //关闭
        ivClose.setOnClickListener(view -> dismiss());

        //省市区县选择完毕后回调
        addressPickerView.setOnAddressPickerSure(address -> {
            if (null != onAdapterItemListener) {
                // No view is passed and the position is always 0; the address object is the
                // payload.
                onAdapterItemListener.onItemClickListener(null, 0, address);
            }
            dismiss();
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popoup_address_picker);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1, 0, 450);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 450);
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }
}
