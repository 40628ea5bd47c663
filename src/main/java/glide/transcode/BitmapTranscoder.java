/*
 * Turns a Bitmap resource into a byte-array resource by compressing it with the configured format
 * and quality.
 */
package glide.transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import nj.z_2;

import pj.u0_2;

import image.buffer.c_2;

public final class BitmapTranscoder implements Transcoder {
    public final Bitmap.CompressFormat compressFormat;
    public final int quality;

    public BitmapTranscoder() {
        // Defaults to JPEG at quality 100, the top of the 0 to 100 range that Bitmap.compress
        // accepts.
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapTranscoder(Bitmap.CompressFormat compressFormat, int quality) {
        this.compressFormat = compressFormat;
        this.quality = quality;
    }

    @Override
    public u0_2 transcode(u0_2 toTranscode, z_2 options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        ((Bitmap) toTranscode.get()).compress(this.compressFormat, this.quality, os);
        // Recycles the source resource once its bytes are copied out, so callers must not use
        // toTranscode after this call.
        toTranscode.recycle();
        return new c_2(os.toByteArray());
    }
}
