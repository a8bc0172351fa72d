/*
 * Non-dismissable consent dialog whose message holds two tappable document titles; each tap, on
 * the accept button, the decline button or either title, is reported to one optional listener as a
 * numeric position. Accept reports 1 and decline reports 0, and each then dismisses the popup. The
 * titles report 3 and 4 and leave the popup open, so the caller can show the documents while the
 * choice is still pending. The listener field is read at tap time, so setting it after
 * construction still takes effect.
 */
package com.elranor.jnb.publics.widget.popoup;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

import razerdp.basepopup.BasePopupWindow;

/**
 *  隐私政策菜单框
 */
public class AgreementPopoup extends BasePopupWindow {

    private OnAdapterItemListener onAdapterItemListener;

    public AgreementPopoup(Context context) {
        super(context);
        setOutSideDismiss(false);
        setOutSideTouchable(false);
        TextView tv_message = findViewById(R.id.tv_message);
        TextView ok = findViewById(R.id.tv_ok);
        TextView no = findViewById(R.id.tv_no);
        tv_message.setText(getClickableSpan(context));
        // LinkMovementMethod routes touches on the text to the ClickableSpans; without it the
        // titles would still be colored but would ignore taps.
        tv_message.setMovementMethod(LinkMovementMethod.getInstance());

        ok.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (null != onAdapterItemListener) {
                    onAdapterItemListener.onItemClickListener(view, 1, null);
                }
                dismiss();
            }
        });

        no.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (null != onAdapterItemListener) {
                    onAdapterItemListener.onItemClickListener(view, 0, null);
                }
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popoup_agreemen);
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }

    /**
     * Builds the message from fixed pieces and marks the two bracketed titles by character offset,
     * so editing any earlier piece shifts both ranges. The leading sentence is 30 characters long,
     * so the first title (9 characters, brackets included) spans [30, 39), the connector character
     * sits at 39, and the second title spans [40, 49).
     */
    private SpannableString getClickableSpan(Context context) {
        StringBuffer sb = new StringBuffer();
        sb.append("感谢您信任并使用聚牛邦 App，依据是新法律要求，我们更新了")
                .append("《聚牛邦用户协议》").append("及")
                .append("《聚牛邦隐私政策》")
                .append("，特向您推送本提示，请您仔细阅读并充分理解我们对您个人信息的处理原则。");

        SpannableString spanStr = new SpannableString(sb.toString());
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (null != onAdapterItemListener) {
                    onAdapterItemListener.onItemClickListener(view, 3, null);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Suppresses the default link underline; the color comes from the separate
                // ForegroundColorSpan over the same range.
                ds.setUnderlineText(false);
            }
        }, 30, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorMain)), 30, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (null != onAdapterItemListener) {
                    onAdapterItemListener.onItemClickListener(view, 4, null);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 40, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorMain)), 40, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanStr;
    }
}
