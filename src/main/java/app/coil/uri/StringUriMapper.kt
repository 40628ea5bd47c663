/*
 * Parses the string as it is into a Uri with toUri, adding nothing.
 */
package app.coil.uri

import app.request.s_2

import z7.n0_2
import z7.toUri

internal class StringUriMapper : UriMapper<String> {

    override fun map(data: String, options: s_2): n0_2 {
        return data.toUri()
    }
}
