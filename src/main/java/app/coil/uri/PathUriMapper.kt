/*
 * Maps a t0_2 to a file-scheme Uri, using its toString() as the path.
 */
package app.coil.uri

import f60.t0_2

import app.request.s_2

import z7.Uri
import z7.n0_2

internal class PathUriMapper : UriMapper<t0_2> {

    override fun map(data: t0_2, options: s_2): n0_2 {
        return Uri(scheme = "file", path = data.toString())
    }
}
