package com.elranor.jnb.publics.utli.qr;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR code bitmaps (encoded by ZXing) and their composition with a logo or a poster.
 */
public class RxQrBarTool {

    /**
     * A black-on-white QR code of content, width x height pixels, without a quiet zone.
     */
    public static Bitmap createQRCode(String content, int width, int height) {
        return encode(content, width, height, 0);
    }

    /**
     * As createQRCode, with a one-module white border so it reads on any poster.
     */
    public static Bitmap createPosterQr(String content, int width, int height) {
        return encode(content, width, height, 1);
    }

    /**
     * qr with logo centred on it at a fifth of its width; qr itself when there is no logo.
     */
    public static Bitmap addLogo(Bitmap qr, Bitmap logo) {
        if (qr == null || logo == null) return qr;
        Bitmap out = qr.copy(Bitmap.Config.ARGB_8888, true);
        int size = qr.getWidth() / 5;
        int left = (qr.getWidth() - size) / 2, top = (qr.getHeight() - size) / 2;
        new Canvas(out).drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
        return out;
    }

    /**
     * A copy of poster with qr in its bottom-right corner, margin pixels from both edges; null
     * when either bitmap is missing.
     */
    public static Bitmap posterBitmap(Bitmap poster, Bitmap qr, int margin) {
        if (poster == null || qr == null) return null;
        Bitmap out = poster.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(out).drawBitmap(qr, out.getWidth() - qr.getWidth() - margin,
                out.getHeight() - qr.getHeight() - margin, null);
        return out;
    }

    private static Bitmap encode(String content, int width, int height, int margin) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, margin);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
