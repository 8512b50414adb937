/*
 * Encodes a receipt URL into a QR bitmap, copies its pixels into a ZXing luminance source,
 * binarizes it, decodes it with QRCodeReader and expects the same text back.
 */
package net.glxn.qrgen.android;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The POS receipt dialog shows the receipt link as this QR bitmap: a phone must read the link back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QRCodeTest {

    @Test
    public void bitmapReadsBackAsTheText() throws Exception {
        String url = "http://localhost:8080/receipt?id=000123";
        Bitmap bitmap = QRCode.from(url).bitmap();

        // getPixels with a stride equal to the width packs the rows one after another, which is
        // the layout RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);

        // ZXing's decode throws when no QR code is found, so an unreadable bitmap fails the test
        // rather than returning other text.
        assertEquals(url, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }
}
