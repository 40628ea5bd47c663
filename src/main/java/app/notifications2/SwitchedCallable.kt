/*
 * Packs many small actions into one zero-argument function object, chosen by an integer kind and
 * fed two untyped arguments. invoke casts first and second to the types the chosen branch expects,
 * so a kind paired with the wrong argument types throws ClassCastException. Many branches forward
 * to static helpers of DAO classes or of Http2Connection.ReaderRunnable. Others hold their own
 * logic: extracting a URL path, unregistering a shared network callback, handling a link click,
 * running a work database transaction and then scheduling, or advancing an index. The secondary
 * constructor builds kind 16, and any kind not matched falls to the parts list branch.
 */
package app.notifications2

import android.net.ConnectivityManager
import androidx.compose.foundation.lazy.layout.y2_2
import androidx.compose.runtime.m2_2
import androidx.compose.runtime.s6_2
import androidx.work.impl.WorkDatabase
import app.dialog.product.OpenOtherProductDialog
import app.dialog.product.ShowInvalidJumpingLinkLabsMode
import app.product.Product
import app.product3.ProductDetailViewModel
import app.ui.menumore.MenuMoreItem
import com.galvelio.database.dao.attribute.AttributeDBO
import com.galvelio.database.dao.geolocation.GeoDBO
import com.galvelio.database.dao.geolocation.GeolocationDaoImpl
import com.galvelio.database.dao.inner_step_parts.InnerStepPartsDBO
import com.galvelio.database.dao.inner_step_parts.InnerStepPartsDaoImpl
import com.galvelio.database.dao.manufacturer.ManufactureDaoImpl
import com.galvelio.database.dao.mark.MarkDBO
import com.galvelio.database.dao.mark.MarkDaoImpl
import com.galvelio.database.dao.notification.NotificationDBO
import com.galvelio.database.dao.notification.NotificationsDaoImpl
import com.galvelio.database.dao.nps_review_status.NpsReviewStatusDBO
import com.galvelio.database.dao.nps_review_status.NpsReviewStatusDaoImpl
import com.galvelio.database.dao.parts_list.PartsListDBO
import com.galvelio.database.dao.parts_list.PartsListDaoImpl
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.tool.ToolDBO
import com.galvelio.database.dao.tool.ToolDaoImpl
import com.galvelio.database.dao.video.VideoDBO
import com.galvelio.database.dao.video.VideoDaoImpl
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.player.mute_button.MuteButtonState
import com.galvelio.mobile.screen.player.mute_button.onMuteClickCallback
import com.galvelio.mobile.utils.makeVisible
import java.util.UUID
import kotlin.jvm.internal.Ref
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import p0.l4_2
import v2.c7_2

/**
 * kind picks the branch in invoke; first and second are cast only there, so a mismatch shows up on
 * the call, not at construction.
 */
class SwitchedCallable(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Any? {

    // The text scope is not needed to handle a link click.
    constructor(scope: l4_2?, link: f3.j_2?, uriHandler: c7_2?) : this(16, link, uriHandler)

    /**
     * Unchecked casts are needed because first and second are stored as Any? and some are cast to
     * function types.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? = when (kind) {
        // Passes the notification item's id to the callback; Unit is returned because each branch
        // must give a value.
        0 -> {
            (first as (Any?) -> Unit).invoke((second as NotificationItem).notificationId)
            Unit
        }

        1 -> {
            val pathSegments = first as List<*>
            val url = second as jz.i1_2
            // The empty string is returned when there are no path segments or no '/' after the
            // protocol part.
            var path = ""
            if (pathSegments.isNotEmpty()) {
                // The path starts after "<protocol>://" and ends before the query or fragment.
                val start = url.z.indexOf('/', url.B.name.length + 3)
                if (start != -1) {
                    val end = url.z.indexOfAny(charArrayOf('?', '#'), start)
                    // An end of -1 means no query or fragment follows, so the path runs to the end
                    // of the string.
                    path = if (end == -1) url.z.substring(start) else url.z.substring(start, end)
                }
            }
            path
        }

        2 -> ToolDaoImpl.runForTool(first as ToolDaoImpl, second as ToolDBO)

        3 -> {
            val latestContent = first as s6_2
            val state = second as l0.d1_2
            // The value is read from latestContent when invoke runs, so the newest content is
            // used, not one captured at construction.
            val content = latestContent.value as l0.n_2
            val keyIndexMap = y2_2(state.nearestRange, content)
            l0.r_2(state, content, keyIndexMap)
        }

        4 -> {
            val onConstraintState = first as (Any?) -> Unit
            val connectivityManager = second as ConnectivityManager
            // Locking keeps the removal and the empty check together against other code that
            // synchronizes on the same object.
            synchronized(l7.l_2.b) {
                val callbacks = l7.l_2.c
                callbacks.remove(onConstraintState)
                // The shared network callback is dropped once no listener is left.
                if (callbacks.isEmpty()) {
                    h7.h0_2.get()
                        .debug(l7.s_2.a, "NetworkRequestConstraintController unregister shared callback")
                    // After unregistering, the stored fields are reset so that they no longer
                    // refer to the dropped callback.
                    connectivityManager.unregisterNetworkCallback(l7.l_2.a)
                    l7.l_2.d = null
                    l7.l_2.e = false
                }
            }
            Unit
        }

        5 -> VideoDaoImpl.runForAttribute(first as VideoDaoImpl, second as AttributeDBO)
        6 -> VideoDaoImpl.runForVideo(first as VideoDaoImpl, second as VideoDBO)

        7 -> {
            val controller = first as m7.c_2
            val listener = second as m7.a_2
            controller.a.removeListener(listener)
            Unit
        }

        8 -> GeolocationDaoImpl.runForKey(first as GeolocationDaoImpl, second as String)
        9 -> GeolocationDaoImpl.runForGeo(first as GeolocationDaoImpl, second as GeoDBO)

        10 -> {
            (first as (Any?) -> Unit).invoke((second as MenuMoreItem).menuMoreEntity)
            Unit
        }

        11 -> {
            val dialog = first as OpenOtherProductDialog
            val message = (second as ShowInvalidJumpingLinkLabsMode).message
            // Loading is hidden and the message and error icon are set before the content is
            // shown.
            dialog.hideLoading()
            dialog.productTitle.text = message
            dialog.productImage.setImageResource(R.drawable.ic_temp_error)
            dialog.productImage.makeVisible()
            dialog.showContent()
            Unit
        }

        12 -> InnerStepPartsDaoImpl.runForInnerStepParts(first as InnerStepPartsDaoImpl, second as InnerStepPartsDBO)
        13 -> Http2Connection.ReaderRunnable.c(first as Http2Connection, second as Http2Stream)
        14 -> Http2Connection.ReaderRunnable.a(first as Http2Connection, second as Ref.ObjectRef<*>)

        15 -> {
            // If scope is null or applyAnnotators returns null, the text is returned as given,
            // which may itself be null.
            val scope = first as l4_2?
            val text = second as f3.l_2?
            scope?.applyAnnotators() ?: text
        }

        16 -> {
            val link = first as f3.j_2
            val uriHandler = second as c7_2
            // The item is cast before the type checks, so an item of any other type fails here.
            val item = link.item as f3.t_2
            if (item is f3.s_2) {
                val linkInteractionListener = item.linkInteractionListener
                // A listener set on the link takes precedence over opening its URL.
                if (linkInteractionListener != null) {
                    linkInteractionListener.onClick(item)
                } else {
                    try {
                        uriHandler.openUri(item.url)
                    } catch (e: IllegalArgumentException) {
                        // A URI that can't be opened is ignored.
                    }
                }
            } else if (item is f3.r_2) {
                // Other link kinds act only through their listener; with none set, the click does
                // nothing.
                item.linkInteractionListener?.onClick(item)
            }
            Unit
        }

        17 -> ManufactureDaoImpl.runForRef(first as ManufactureDaoImpl, second as Ref.ObjectRef<*>)
        18 -> ManufactureDaoImpl.runForProduct(first as ProductDBO, second as ManufactureDaoImpl)

        19 -> {
            val workManager = first as i7.u0_2
            val id = second as UUID
            val workDatabase = workManager.workDatabase
            // The transaction completes before scheduling runs, so scheduling sees the updated
            // database.
            workDatabase.runInTransaction(f.e_2(21, workManager, id))
            i7.t_2.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers)
            Unit
        }

        20 -> {
            val workManager = first as i7.u0_2
            val name = second as String
            val workDatabase: WorkDatabase = workManager.workDatabase
            // Same pattern as kind 19, but the transaction is built from the database and a name
            // string.
            workDatabase.runInTransaction(q7.b_2(workDatabase, name, workManager, 1))
            i7.t_2.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers)
            Unit
        }

        21 -> MarkDaoImpl.runForMark(first as MarkDaoImpl, second as MarkDBO)

        22 -> {
            val viewModel = first as ProductDetailViewModel
            val product = second as Product
            // The product is loaded by its integration id.
            viewModel.loadProduct(product.productIntegrationId)
        }

        23 -> {
            val index = first as m2_2
            val items = second as Array<*>
            // Moves to the next item, wrapping around at the end.
            index.intValue = (index.intValue + 1) % items.size
            Unit
        }

        24 -> NotificationsDaoImpl.runForNotification(first as NotificationsDaoImpl, second as NotificationDBO)
        25 -> NotificationsDaoImpl.runForNotifications(first as ArrayList<*>, second as NotificationsDaoImpl)
        26 -> onMuteClickCallback(first as (Any?) -> Unit, second as MuteButtonState)
        27 -> NpsReviewStatusDaoImpl.runForNpsReviewStatus(first as NpsReviewStatusDaoImpl, second as NpsReviewStatusDBO)
        // Every kind not matched above, including negatives and values past 28, reaches the else
        // branch.
        28 -> PartsListDaoImpl.runForProduct(first as PartsListDaoImpl, second as ProductDBO)
        else -> PartsListDaoImpl.runForPartsList(first as PartsListDaoImpl, second as PartsListDBO)
    }
}
