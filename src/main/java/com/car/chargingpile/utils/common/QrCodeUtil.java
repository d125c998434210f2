/*
 * Encodes text as a QR code with zxing and paints the module matrix into an ARGB bitmap. Each
 * matrix cell becomes one pixel: black where the cell is set, white otherwise. The public entry
 * point fixes the size at 500 pixels. The hints ask for UTF-8, medium error correction and a
 * one-module quiet zone.
 */
package com.car.chargingpile.utils.common;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/** Builds QR code bitmaps with zxing. */
public class QrCodeUtil {
    private static final int DEFAULT_SIZE = 500;

    private QrCodeUtil() {
    }

    /** A 500 x 500 black-on-white QR code for content (UTF-8, margin 1). */
    public static Bitmap createTwoQRCode(String content) throws WriterException {
        return createQRCode(content, DEFAULT_SIZE);
    }

    private static Bitmap createQRCode(String content, int size) throws WriterException {
        // Null or empty content throws an unchecked IllegalArgumentException before zxing is
        // called. This is separate from the WriterException that zxing itself raises.
        if (content == null || content.isEmpty()) {
            throw new IllegalArgumentException("QR content is empty");
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        // Width and height are read back from the matrix rather than assumed to equal the
        // requested size.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major index: cell (x, y) lands at y * width + x, which is the layout
                // setPixels expects with a stride of width.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
