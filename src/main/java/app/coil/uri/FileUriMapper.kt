/*
 * Maps a File to a file-scheme Uri whose path is the file's path.
 */
package app.coil.uri

import java.io.File

import app.request.s_2

import z7.Uri
import z7.n0_2

internal class FileUriMapper : UriMapper<File> {

    override fun map(data: File, options: s_2): n0_2 {
        return Uri(scheme = "file", path = data.path)
    }
}
