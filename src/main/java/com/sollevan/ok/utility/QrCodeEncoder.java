/*
 * Renders text as a barcode image with zxing. The constructor resolves the format name once, and
 * encodeAsBitmap asks MultiFormatWriter for a module matrix of dimension by dimension, then paints
 * it pixel by pixel into an ARGB bitmap.
 */
package com.sollevan.ok.utility;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws a text as a square barcode bitmap (black on white) of the given side, in the named
 * zxing format, e.g. QR_CODE. Text that is not plain ASCII is encoded as UTF-8.
 */
public class QrCodeEncoder {

    private final String contents;
    private final BarcodeFormat format;
    private final int dimension;

    /**
     * The bundle and type are those of the "TEXT_TYPE" content, whose data is the text itself.
     */
    public QrCodeEncoder(String data, Bundle bundle, String type, String format, int dimension) {
        this.contents = data;
        // valueOf needs the exact constant name: "QR_CODE" works, while "qr_code" throws
        // IllegalArgumentException.
        this.format = BarcodeFormat.valueOf(format);
        this.dimension = dimension;
    }

    public Bitmap encodeAsBitmap() throws WriterException {
        Map<EncodeHintType, Object> hints = null;
        // For ASCII text the hints stay null, leaving zxing's default character set; only other
        // text gets UTF-8.
        if (!contents.matches("\\p{ASCII}*")) {
            hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        }
        // The size is read back from the matrix rather than assumed to equal dimension.
        BitMatrix matrix = new MultiFormatWriter().encode(contents, format, dimension, dimension, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // One ARGB int per module, filled row by row: pixel (x, y) sits at y * width + x, the
        // layout setPixels expects with stride width.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
