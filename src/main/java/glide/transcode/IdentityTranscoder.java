/*
 * Shared no-op transcoder that returns its input resource unchanged. TranscoderRegistry hands it
 * out whenever the source class already fits the target class.
 */
package glide.transcode;

import nj.z_2;

import pj.u0_2;

public final class IdentityTranscoder implements Transcoder {
    public static final IdentityTranscoder INSTANCE = new IdentityTranscoder();

    public static <Z> Transcoder get() {
        return INSTANCE;
    }

    @Override
    public u0_2 transcode(u0_2 toTranscode, z_2 options) {
        return toTranscode;
    }
}
