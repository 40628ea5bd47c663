/*
 * Stores up to three captured values and a variant number as a no-argument function. Invoking it
 * runs the branch for that variant, which casts the values back and performs one action. The
 * actions include UI callbacks such as value delivery, date delivery and focus clearing. Others
 * touch Compose internals: change-list swapping, bring-into-view processing, stack-trace assembly
 * and lazy list providers. The rest are DAO helper calls, Room connection setup, network callback
 * removal and certificate checks. The constructors only fill the fields, so callers must pair each
 * variant with values of the expected types in the expected slots.
 */
package app.bottomsheet

import android.net.ConnectivityManager
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.SlotReader
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.ChangeList
import androidx.compose.runtime.changelist.Operations
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.runtime.tooling.buildTrace
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.room.DriverWrapper
import androidx.room.RoomConnectionManager
import androidx.sqlite.SQLiteConnection
import androidx.work.Logger
import androidx.work.impl.constraints.NetworkRequestCallback
import androidx.work.impl.constraints.TAG
import app.field.InputFieldState
import app.platform.KeyboardController
import registration.form.RegistrationFieldState
import app.transaction.ResultTransactionScope
import app.transaction.TransactionScope
import com.galvelio.database.dao.access_key.AccessKeyDBO
import com.galvelio.database.dao.access_key.AccessKeyDaoImpl
import com.galvelio.database.dao.account.AccountDaoImpl
import com.galvelio.database.dao.geolocation.GeoDBO
import com.galvelio.database.dao.geolocation.GeolocationDaoImpl
import com.galvelio.database.dao.manufacturer.ManufactureDaoImpl
import com.galvelio.database.dao.manufacturer.ManufacturerDBO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.product_model.ProductModelDAOImpl
import com.galvelio.database.dao.product_model.ProductModelDBO
import com.galvelio.database.dao.registration.RegistrationDBO
import com.galvelio.database.dao.registration.RegistrationDaoImpl
import com.galvelio.database.dao.related_product.RelatedProductDaoImpl
import com.galvelio.database.dao.social_sharing.SocialSharingDaoImpl
import com.galvelio.database.dao.terms_of_use.TermsOfUseDBO
import com.galvelio.database.dao.terms_of_use.TermsOfUseDaoImpl
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan

/** Runs one of several captured tasks; [variant] selects which. */
class SwitchTask : () -> Any? {
    /**
     * Selects the branch in invoke. Each branch reads first, second and third as the types that
     * branch expects.
     */
    private val variant: Int
    private val first: Any?
    private val third: Any?
    private val second: Any?

    constructor(
        composer: ComposerImpl,
        changeList: ChangeList,
        compositionLocals: PersistentCompositionLocalMap,
        reference: MovableContentStateReference,
    ) {
        // Fixes variant 3, so invoking this instance runs the change-list swap branch with the
        // given composer, change list and locals.
        variant = 3
        first = composer
        second = changeList
        third = compositionLocals
    }

    /**
     * Takes the third value before the second; callers using this overload must follow that order.
     */
    constructor(variant: Int, first: Any?, third: Any?, second: Any?, marker: Boolean) {
        this.variant = variant
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * Plain overload: values in slot order, variant last.
     */
    constructor(first: Any?, second: Any?, third: Any?, variant: Int) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * The casts are unchecked. A wrong value stored for a variant surfaces only when invoke runs,
     * as a ClassCastException here or later where a generic value is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Every branch yields its result as Any?. Branches that only cause side effects return
        // Unit.
        return when (variant) {
            0 -> {
                val scope = first as CoroutineScope
                val action = second as () -> Any?
                val state = third as MutableState<*>
                // Launches the action together with its state in the captured scope. The launched
                // Job is the result.
                scope.launch(block = StateActionLambda(action, state))
            }
            1 -> {
                val onValue = first as (String) -> Unit
                val value = third as String
                val onDone = second as () -> Unit
                // Delivers the value first and signals completion second, in that fixed order.
                onValue(value)
                onDone()
                Unit
            }
            // Unlike the other store branches, this one passes the ref first and the DAO second.
            2 -> ProductModelDAOImpl.storeProductModel(
                first as Ref.ObjectRef<*>,
                second as ProductModelDAOImpl,
                third as ProductModelDBO,
            )
            3 -> {
                val composer = first as ComposerImpl
                val changeList = second as ChangeList
                val compositionLocals = third as PersistentCompositionLocalMap
                // The writer's current change list is kept so the outermost finally can put it
                // back.
                val writer = composer.changeListWriter
                val previousChangeList = writer.changeList
                // Every step is undone in reverse order, even though the body always throws.
                try {
                    // From here on, recorded changes go into the supplied change list instead of
                    // the writer's own.
                    writer.changeList = changeList
                    val previousLocals = composer.compositionLocals
                    val previousNodeCounts = composer.nodeCounts
                    val previousVirtualNodeCounts = composer.virtualNodeCounts
                    // Node counts are cleared while the supplied locals are active, and the saved
                    // counts are restored in the middle finally.
                    composer.nodeCounts = null
                    composer.virtualNodeCounts = null
                    try {
                        composer.compositionLocals = compositionLocals
                        val implicitRootStart = writer.implicitRootStart
                        try {
                            writer.implicitRootStart = false
                            throw NullPointerException()
                        } finally {
                            // Restores happen from the innermost level outward: first
                            // implicitRootStart, then the locals and node counts, and finally the
                            // change list. This mirrors the setup order.
                            writer.implicitRootStart = implicitRootStart
                        }
                    } finally {
                        composer.compositionLocals = previousLocals
                        composer.nodeCounts = previousNodeCounts
                        composer.virtualNodeCounts = previousVirtualNodeCounts
                    }
                } finally {
                    writer.changeList = previousChangeList
                }
            }
            // Stores the product inside the given transaction scope through the DAO's helper.
            4 -> RegistrationDaoImpl.storeProduct(
                first as RegistrationDaoImpl,
                second as ProductDBO,
                third as TransactionScope,
            )
            // Same pattern as the product branch, but for a registration record.
            5 -> RegistrationDaoImpl.storeRegistration(
                first as RegistrationDaoImpl,
                second as RegistrationDBO,
                third as TransactionScope,
            )
            6 -> {
                val node = first as ContentInViewNode
                val animationState = second as UpdatableAnimationState
                val spec = third as BringIntoViewSpec
                val queue = node.bringIntoViewRequests
                // Resume every pending request whose bounds are already fully visible.
                while (queue.requests.size != 0) {
                    // Only the newest request is checked. Once it is not fully visible the loop
                    // stops, so older requests stay queued even if their bounds would fit.
                    val bounds = queue.requests.last().currentBounds()
                    // A request whose bounds are null counts as visible and is resumed.
                    if (bounds != null && !node.isMaxVisible(bounds, node.viewportSize)) {
                        break
                    }
                    // Removes the last entry and resumes its waiting coroutine with Unit.
                    queue.requests.removeAt(queue.requests.size - 1).continuation.resume(Unit)
                }
                // Focus tracking stops once the focused child's bounds fit fully in the viewport.
                // Null bounds keep the tracking on.
                if (node.trackingFocusedChild) {
                    val focusedBounds = node.focusedChildBounds()
                    if (focusedBounds != null && node.isMaxVisible(focusedBounds, node.viewportSize)) {
                        node.trackingFocusedChild = false
                    }
                }
                // The newly computed scroll delta becomes the animation state's target value.
                animationState.value = node.calculateScrollDelta(spec)
                Unit
            }
            7 -> {
                val onDateSelected = first as (Long?) -> Unit
                val datePickerState = third as DatePickerState
                val onDone = second as () -> Unit
                // Passes the picker's selected millis, which is null when no date is selected, and
                // then calls onDone.
                onDateSelected(datePickerState.selectedDateMillis)
                onDone()
                Unit
            }
            8 -> {
                val onField = first as (RegistrationFieldState) -> Unit
                val field = second as RegistrationFieldState
                val inputState = third as State<*>
                onField(field)
                // After reporting the field, returns the current input state's value. The cast
                // fails if that state holds anything other than an InputFieldState.
                inputState.value as InputFieldState
            }
            9 -> {
                val focusManager = first as FocusManager
                val keyboardController = third as KeyboardController?
                val onDone = second as () -> Unit
                focusManager.clearFocus()
                // A null keyboard controller just skips hiding. Focus is cleared before this and
                // onDone runs after it in every case.
                keyboardController?.hide()
                onDone()
                Unit
            }
            // Queries related products for the string key inside the result transaction scope.
            10 -> RelatedProductDaoImpl.queryRelatedProducts(
                first as RelatedProductDaoImpl,
                second as String,
                third as ResultTransactionScope,
            )
            // Loads social sharing data using two string arguments, passed in slot order.
            11 -> SocialSharingDaoImpl.loadSocialSharing(
                first as SocialSharingDaoImpl,
                second as String,
                third as String,
            )
            // Queries social sharing for the string key within the result transaction scope.
            12 -> SocialSharingDaoImpl.querySocialSharing(
                first as SocialSharingDaoImpl,
                second as String,
                third as ResultTransactionScope,
            )
            13 -> {
                val anchor = first as Anchor?
                val reader = second as SlotReader
                val operations = third as Operations
                // A null anchor leaves the reader at its current position before the trace is
                // built.
                if (anchor != null) {
                    reader.seek(anchor)
                }
                val trace = reader.buildTrace()
                val lastFrame = trace.lastOrNull() as ComposeStackTraceFrame?
                val groupOffset: Int? = lastFrame?.groupOffset
                var operationsTrace = operations.buildStackTrace(groupOffset)
                // When an offset exists, it is copied onto the first operations frame. For
                // example, a last slot frame with offset 5 makes the operations trace start with a
                // copy carrying groupOffset 5. The remaining frames are unchanged.
                if (groupOffset != null && !operationsTrace.isEmpty()) {
                    val firstFrame = operationsTrace.first() as ComposeStackTraceFrame
                    val rest = operationsTrace.drop(1)
                    operationsTrace = listOf(firstFrame.copy(groupOffset = groupOffset)) + rest
                }
                // Slot-table frames come first, followed by operation frames.
                trace + operationsTrace
            }
            // Queries the access key for the string key in the result transaction scope.
            14 -> AccessKeyDaoImpl.queryAccessKey(
                first as AccessKeyDaoImpl,
                second as String,
                third as ResultTransactionScope,
            )
            // Stores an access key record through the terms-of-use DAO's helper.
            15 -> TermsOfUseDaoImpl.storeAccessKey(
                first as TermsOfUseDaoImpl,
                second as AccessKeyDBO,
                third as TransactionScope,
            )
            // Stores a terms-of-use record inside the transaction scope.
            16 -> TermsOfUseDaoImpl.storeTermsOfUse(
                first as TermsOfUseDaoImpl,
                second as TermsOfUseDBO,
                third as TransactionScope,
            )
            // Queries terms of use for the string key in the result transaction scope.
            17 -> TermsOfUseDaoImpl.queryTermsOfUse(
                first as TermsOfUseDaoImpl,
                second as String,
                third as ResultTransactionScope,
            )
            // Lookup that passes the ref first and the DAO second, like the other ref-based
            // branches.
            18 -> TermsOfUseDaoImpl.findTermsOfUse(
                first as Ref.ObjectRef<*>,
                second as TermsOfUseDaoImpl,
                third as String,
            )
            19 -> {
                val contentState = first as State<*>
                val listState = second as LazyListState
                val itemScope = third as LazyItemScopeImpl
                val content = contentState.value as LazyListIntervalContent
                // The key-to-index map is built from the list's current nearest range and content.
                // A fresh provider is therefore made on every invoke.
                val keyIndexMap = NearestRangeKeyIndexMap(listState.nearestRange, content)
                LazyListItemProviderImpl(listState, content, itemScope, keyIndexMap)
            }
            // Updates the account using the two string arguments, in slot order.
            20 -> AccountDaoImpl.updateAccount(
                first as AccountDaoImpl,
                second as String,
                third as String,
            )
            21 -> {
                val manager = first as RoomConnectionManager
                val driverWrapper = second as DriverWrapper
                val fileName = third as String
                val connection: SQLiteConnection
                // The isConfiguring flag guards against reentry. Opening while configuration is
                // under way calls error, which throws an IllegalStateException.
                if (!manager.isConfiguring) {
                    connection = driverWrapper.driver.open(fileName)
                    // Only a connection opened before configuration completes runs
                    // configureDatabase. Later ones go through configurationConnection instead.
                    if (!manager.isConfigured) {
                        try {
                            manager.isConfiguring = true
                            manager.configureDatabase(connection)
                        } finally {
                            // Reset in a finally block, so a failed configuration does not leave
                            // the flag set and make every later open fail as recursive.
                            manager.isConfiguring = false
                        }
                    } else {
                        manager.configurationConnection(connection)
                    }
                } else {
                    error("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                }
                connection
            }
            22 -> {
                val registered = first as Ref.BooleanRef
                val connectivityManager = second as ConnectivityManager
                val callback = third as NetworkRequestCallback
                // Unregisters only if the ref says the callback was registered. This branch does
                // not reset the flag.
                if (registered.element) {
                    Logger.get().debug(TAG, "NetworkRequestConstraintController unregister callback")
                    connectivityManager.unregisterNetworkCallback(callback)
                }
                Unit
            }
            23 -> {
                val node = first as BringIntoViewResponderNode
                val bounds = BringIntoViewResponderNode.localRect(
                    node,
                    third as LayoutCoordinates,
                    second as () -> Rect?,
                )
                // Bounds are converted to local coordinates first. Null bounds give a null result;
                // otherwise the responder maps them to the rectangle the parent should bring into
                // view.
                if (bounds != null) node.responder.calculateRectForParent(bounds) else null
            }
            24 -> {
                val forced = first as Boolean?
                val currentText = third as State<String>
                val initialText = second as State<String>
                // Creates a new state that is true when forced is true or when the current text
                // differs from the initial text. If forced is null or false, the comparison
                // decides. For example, forced null with texts "a" and "b" gives true.
                mutableStateOf(forced == true || currentText.value != initialText.value)
            }
            25 -> {
                val text = first as String
                val focusedState = third as MutableState<Boolean>
                val valueState = second as MutableState<String>
                // True when focused, or when either the text argument or the stored value has
                // non-whitespace content. For example, unfocused with empty text and a value of "
                // " gives false.
                focusedState.value || !text.isBlank() || !valueState.value.isBlank()
            }
            // Stores a geolocation record inside the transaction scope.
            26 -> GeolocationDaoImpl.storeGeo(
                first as GeolocationDaoImpl,
                second as GeoDBO,
                third as TransactionScope,
            )
            // Delegates with the pinner, a certificate list and a string argument, in slot order.
            27 -> CertificatePinner.cleanPeerCertificates(
                first as CertificatePinner,
                second as List<*>,
                third as String,
            )
            // Gets peer certificates for the handshake and address, checked by the pinner.
            28 -> ConnectPlan.peerCertificatesFor(
                first as CertificatePinner,
                second as Handshake,
                third as Address,
            )
            else -> ManufactureDaoImpl.storeManufacturer(
                first as Ref.ObjectRef<*>,
                second as ManufactureDaoImpl,
                third as ManufacturerDBO,
            )
        }
    }
}
