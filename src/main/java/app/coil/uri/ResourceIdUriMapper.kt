/*
 * Turns an Android resource id into an android.resource Uri built from the package name and the
 * id.
 */
package app.coil.uri

import android.content.ContentResolver
import android.content.res.Resources

import app.request.s_2

import z7.n0_2
import z7.toUri

internal class ResourceIdUriMapper : UriMapper<Int> {

    override fun map(data: Int, options: s_2): n0_2? {
        val context = options.context
        try {
            // Ensure the resource ID is valid.
            val isValid = context.resources.getResourceEntryName(data) != null
            if (!isValid) return null
        } catch (e: Resources.NotFoundException) {
            // An unknown id throws NotFoundException from getResourceEntryName, so it yields null
            // rather than a Uri.
            return null
        }
        return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${options.context.packageName}/$data".toUri()
    }
}
