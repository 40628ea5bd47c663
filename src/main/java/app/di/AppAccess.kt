/*
 * Static shortcuts to the Handler and instance held by BiltApplication.
 */
package app.di

import android.os.Handler
import com.galvelio.mobile.app.BiltApplication

object AppAccess {
    val handler: Handler
        get() = BiltApplication.mainHandler

    fun getInstance(): BiltApplication = BiltApplication.instance
}
