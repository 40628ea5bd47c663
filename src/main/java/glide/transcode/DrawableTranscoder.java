/*
 * Routes a Drawable resource to one of two delegate transcoders by its runtime type, checking
 * BitmapDrawable first and GifDrawable second.
 */
package glide.transcode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import nj.z_2;

import pj.u0_2;

import qj.d_2;

import wj.e_2;

public final class DrawableTranscoder implements Transcoder {
    public final d_2 bitmapPool;
    public final Transcoder bitmapDrawableTranscoder;
    public final Transcoder gifDrawableTranscoder;

    public DrawableTranscoder(d_2 bitmapPool, Transcoder bitmapDrawableTranscoder, Transcoder gifDrawableTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapDrawableTranscoder = bitmapDrawableTranscoder;
        this.gifDrawableTranscoder = gifDrawableTranscoder;
    }

    @Override
    public u0_2 transcode(u0_2 toTranscode, z_2 options) {
        Drawable drawable = (Drawable) toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // Wraps the drawable's Bitmap as a new resource through e_2.obtain with the bitmap
            // pool, so the delegate receives the bitmap and not the drawable. The original
            // toTranscode is not passed on.
            return this.bitmapDrawableTranscoder.transcode(e_2.obtain(((BitmapDrawable) drawable).getBitmap(), this.bitmapPool), options);
        } else if (drawable instanceof GifDrawable) {
            // Hands GifDrawable resources to the gif delegate unchanged.
            return this.gifDrawableTranscoder.transcode(toTranscode, options);
        } else {
            // Any other Drawable subtype yields null, so callers must be ready for a null result.
            return null;
        }
    }
}
