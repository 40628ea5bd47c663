/*
 * Converts a resource by passing it, together with the Resources given at construction, to
 * p0_2.obtain. Those Resources are first passed through r_2.checkNotNull.
 */
package glide.transcode;

import android.content.res.Resources;

import jk.r_2;

import nj.z_2;

import pj.u0_2;

import wj.p0_2;

public final class ResourcesTranscoder implements Transcoder {
    public final Resources resources;

    public ResourcesTranscoder(Resources resources) {
        this.resources = r_2.checkNotNull(resources);
    }

    @Override
    public u0_2 transcode(u0_2 bitmapResource, z_2 options) {
        return p0_2.obtain(this.resources, bitmapResource);
    }
}
