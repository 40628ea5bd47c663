/*
 * Converts one resource into another, given a set of options.
 */
package glide.transcode;

import nj.z_2;

import pj.u0_2;

public interface Transcoder {
    u0_2 transcode(u0_2 resource, z_2 options);
}
