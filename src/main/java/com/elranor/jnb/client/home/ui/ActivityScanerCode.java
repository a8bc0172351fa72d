/*
 * Opens the camera into a portrait preview and reads codes from it one frame at a time. Two events
 * must both happen before the camera starts: the permission grant in initData and surface
 * creation. Each of them calls startCamera, which returns early until both have happened, so
 * either may come first. A frame with no code asks for one more frame; a read stops the camera and
 * hands the text on. The camera is released when the surface goes away and when the screen is
 * destroyed.
 */
package com.elranor.jnb.client.home.ui;

import android.Manifest;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.client.me.ui.MachinesAddActivity;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseView;
import com.elranor.jnb.publics.base.Presenter;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.utli.qr.RxVibrateTool;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.permissionx.guolindev.PermissionX;

import java.io.IOException;
import java.util.List;

/**
 * Scans a device SN from a barcode or QR code in the camera preview (ZXing), then opens
 * MachinesAddActivity with "machines_no" and closes.
 */
@SuppressWarnings("deprecation")
public class ActivityScanerCode extends BaseActivity<Presenter> implements IBaseView,
        SurfaceHolder.Callback, Camera.PreviewCallback {

    @BindView(R.id.sv_scaner_code)
    SurfaceView svPreview;

    /**
     * A single reader is reused for every frame; decode resets it after each attempt so no state
     * carries over.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    /**
     * Non-null only between a successful Camera.open and stopCamera; startCamera checks it so the
     * camera is never opened twice.
     */
    private Camera camera;

    /**
     * The preview surface while it exists.
     */
    private SurfaceHolder holder;

    /**
     * startCamera needs this flag because surfaceCreated may run before the permission result
     * arrives.
     */
    private boolean cameraGranted;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_scaner_code;
    }

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
        // Releases the camera if the surface was not destroyed first; stopCamera does nothing when
        // the camera is already null.
        stopCamera();
    }

    @Override
    public void init() {
        setTvBaseTitle("扫一扫");
        setBaseLayoutBgColor(Color.WHITE);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);
        svPreview.getHolder().addCallback(this);
    }

    @Override
    public void initData() {
        PermissionX.init(this).permissions(Manifest.permission.CAMERA)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        cameraGranted = true;
                        startCamera();
                    } else {
                        ToastUtil.errorDialog(this, "未获得相机权限，无法扫描");
                    }
                });
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(this::onBackPressed);
    }

    /**
     * Starts the preview once the permission is granted and the surface exists.
     */
    private void startCamera() {
        // Returns quietly when any condition is missing, and the other event calls again. For
        // example, if permission comes first while holder is null, surfaceCreated later retries
        // with both set.
        if (!cameraGranted || holder == null || camera != null) return;
        try {
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            // Only the display is rotated; frames still arrive in sensor orientation, which is why
            // onPreviewFrame rotates them itself.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // A one-shot callback delivers a single frame and then unregisters, so frames are
            // requested one by one.
            camera.setOneShotPreviewCallback(this);
        } catch (IOException | RuntimeException e) {
            // Releases a half-opened camera, for example when setPreviewDisplay fails after open,
            // so a later attempt can open it again.
            stopCamera();
            ToastUtil.errorDialog(this, "相机打开失败");
        }
    }

    private void stopCamera() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        holder = surfaceHolder;
        startCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        holder = null;
        stopCamera();
    }

    /**
     * One frame at a time; the next is asked for only when this one held no code. The Y plane is
     * turned 90° to match the portrait preview, so a barcode level on screen is level here too.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        int w = size.width;
        int h = size.height;
        // Only w*h bytes are used: the luminance plane at the front of the NV21 preview frame. The
        // chroma bytes after it are ignored.
        byte[] rotated = new byte[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Pixel (x, y) moves to row x, column h-1-y of an image h wide, which is a
                // clockwise quarter turn. For example, with w=640 and h=480, pixel (0,0) lands at
                // index 479, the top-right corner.
                rotated[x * h + h - 1 - y] = data[y * w + x];
            }
        }
        // Width and height swap in the source (h wide, w tall) to fit the rotated buffer. Another
        // frame is requested only on a miss while the camera is still open; after a hit decode has
        // already nulled camera.
        if (decode(new PlanarYUVLuminanceSource(rotated, h, w, 0, 0, h, w, false)) == null && camera != null) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    /**
     * On a read: vibrate, open MachinesAddActivity with the SN and close. Returns null when the
     * image holds no code.
     */
    private String decode(LuminanceSource source) {
        String sn;
        try {
            // ZXing throws a ReaderException subclass when it finds no code, which is the normal
            // miss path, not a fault.
            sn = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // Runs on both hits and misses so the reader starts clean for the next frame.
            reader.reset();
        }
        stopCamera();
        RxVibrateTool.vibrateOnce(this, 200);
        Bundle bundle = new Bundle();
        bundle.putString("machines_no", sn);
        IntentUtils.getIntance().intent(this, MachinesAddActivity.class, bundle);
        finish();
        return sn;
    }
}
