/*
 * Reacts to values the parts list fragment observes. Id 0 turns each PartsState into progress bar,
 * empty text and grid updates. Any other id handles screen-closed events. A value of the wrong
 * type for the id throws ClassCastException at its cast.
 */
package partslist

import android.content.res.Configuration
import androidx.recyclerview.widget.GridLayoutManager

import com.galvelio.mobile.R
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeInvisible
import com.galvelio.mobile.utils.makeVisible
import com.galvelio.mobile.utils.rxbus.EventScreenClosed

import account.ManufacturerInfoDialog

internal class PartsListStateHandler(private val receiver: PartsListFragment, private val id: Int) :
        (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                // Any PartsState subtype other than the three below leaves the views unchanged.
                when (val state = value as PartsState) {
                    is PartsLoadedState -> {
                        receiver.binding?.progressBar?.makeGone()
                        // A null or empty list shows the empty text. The progress bar has already
                        // been hidden at this point.
                        if (!state.parts.isNullOrEmpty()) {
                            // Invisible rather than gone, so the text keeps its layout space.
                            receiver.binding?.noPartsText?.makeInvisible()
                            val listParts = state.parts
                            // With no context, for example when the fragment is detached, the
                            // loaded parts are not bound at all.
                            receiver.context?.let { context ->
                                val orientation = context.resources.configuration.orientation
                                // Phones in landscape always use two columns.
                                val width =
                                        if (!receiver.settingsRepository.isTablet())
                                            // Tablets always use the column count from resources.
                                            if (orientation == Configuration.ORIENTATION_LANDSCAPE) 2 else context.resources.getInteger(R.integer.column_parts_list)
                                        else context.resources.getInteger(R.integer.column_parts_list)

                                // Example: a phone in landscape gets 2 spans, while a phone in
                                // portrait or any tablet gets R.integer.column_parts_list. A new
                                // manager and adapter are set on every loaded state.
                                GridLayoutManager(context, width).apply {
                                    // The span lookup is given this manager before the manager is
                                    // attached to the list.
                                    this.spanSizeLookup = PartsSpanSizeLookup(this)
                                    receiver.binding?.partsRecyclerView?.let {
                                        it.layoutManager = this
                                        it.adapter =
                                                PartsAdapter(listParts, receiver.titleList, receiver.productId)
                                    }
                                }
                            }
                        } else {
                            receiver.binding?.noPartsText?.makeVisible()
                        }
                    }
                    is LoadingState -> receiver.binding?.progressBar?.makeVisible()
                    is ErrorState -> {
                        receiver.binding?.progressBar?.makeGone()
                        // Errors look the same as an empty list: no spinner, and the empty text
                        // shown.
                        receiver.binding?.noPartsText?.makeVisible()
                    }
                }
            }
            else -> {
                val topic = value as EventScreenClosed
                // Compares the closed screen's name with the dialog's canonical class name. When
                // ManufacturerInfoDialog closes, the parts list screen is tracked again.
                if (topic.component1() == ManufacturerInfoDialog::class.java.canonicalName) {
                    receiver.analyticTracker.trackScreen("P_AUX : Parts List")
                }
            }
        }
    }
}
