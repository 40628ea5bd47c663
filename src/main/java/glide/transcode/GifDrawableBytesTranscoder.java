/*
 * Converts a GifDrawable resource into a byte-array resource from the drawable's buffer via
 * jk.c_2.toBytes; unlike BitmapTranscoder, it does not call recycle on its input.
 */
package glide.transcode;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import nj.z_2;

import pj.u0_2;

import image.buffer.c_2;

public final class GifDrawableBytesTranscoder implements Transcoder {
    @Override
    public u0_2 transcode(u0_2 toTranscode, z_2 options) {
        return new c_2(jk.c_2.toBytes(((GifDrawable) toTranscode.get()).getBuffer()));
    }
}
