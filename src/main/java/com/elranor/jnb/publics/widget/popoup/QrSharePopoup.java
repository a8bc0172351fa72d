/*
 * Builds a QR code for a registration link that carries the saved invite code, shows it in a popup
 * and lets the user share the image. The constructor does all the work: it prepares the prefs
 * store, assembles the link, renders a 260 by 260 code with the app icon added as a logo, and
 * attaches the listeners. Close only dismisses. Share passes the bitmap to IntentUtils and then
 * dismisses, but only when a bitmap exists.
 */
package com.elranor.jnb.publics.widget.popoup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.qr.RxQrBarTool;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

import razerdp.basepopup.BasePopupWindow;

public class QrSharePopoup extends BasePopupWindow {

    private RelativeLayout rlQr;
    private ImageView ivQr,ivClose;
    private Button btnSubmit;

    public QrSharePopoup(Context context) {
        super(context);
        setOutSideDismiss(false);
        setOutSideTouchable(false);

        // Opens the prefs file that getData reads the invite code from just below.
        InfoPrefs.init("jnb_sp_file", context);

        rlQr = findViewById(R.id.rl_qrcode);
        ivQr = findViewById(R.id.iv_qrcode);
        ivClose = findViewById(R.id.iv_popoup_share_close);
        btnSubmit = findViewById(R.id.btn_qr_share);


        StringBuffer sb = new StringBuffer();
        // The query carries the stored invite code plus fixed role, isUnChoice and source values.
        sb.append("https://m.company.example/pagesLogin/register/index")
                .append("?inviteCode=").append(InfoPrefs.getData("invCode"))
                .append("&role=").append(2)
                .append("&isUnChoice=")
                .append(1)
                .append("&source=").append("渠道二维码分享");
        Bitmap qrBitmap = RxQrBarTool.createQRCode(sb.toString(), 260, 260);
        qrBitmap = RxQrBarTool.addLogo(qrBitmap, ((BitmapDrawable)  context.getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap());
        // If the bitmap is null, the image view stays empty.
        if (qrBitmap != null){
            ivQr.setImageBitmap(qrBitmap);
        }
        
        // An effectively final copy that the anonymous listener can capture, because qrBitmap
        // itself is reassigned above.
        Bitmap finalQrBitmap = qrBitmap;
        ivClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });

        btnSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // With no bitmap, the share tap does nothing and the popup stays open.
                if (finalQrBitmap != null) {
                    IntentUtils.getIntance().shareImg(finalQrBitmap, context);
                    dismiss();
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popoup_qr_share);
    }
}
