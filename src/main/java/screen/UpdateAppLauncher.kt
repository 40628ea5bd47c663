/*
 * Opens UpdateAppActivity with the version status under the "status" extra, and adds
 * FLAG_ACTIVITY_NEW_TASK so that a context which is not an activity can start it.
 */
package screen

import android.content.Context
import android.content.Intent
import com.galvelio.mobile.activities.UpdateAppActivity
import com.galvelio.mobile.screen.home.domain.VersionStatus

object UpdateAppLauncher {
  fun startActivity(status: VersionStatus, context: Context) {
    val intent = Intent(context, UpdateAppActivity::class.java)
    intent.putExtra("status", status)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
  }
}
