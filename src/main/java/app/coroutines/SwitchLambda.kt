/*
 * Packs many small callbacks into one function object: the constructor fixes a branch number
 * `kind` and two captured values, and each call to invoke casts `first`, `second` and the argument
 * to the types that branch expects, then runs it. The branches cover scrolling, registration form
 * input, related products, notification progress, layout placement, font resolution, sharing and
 * terms-of-use storage, list building and sign-in dialogs. Kinds 7, 9, 14, 16, 21, 22 and 23
 * return a computed value, and 15 returns a state on every path. All other kinds return Unit. A
 * kind built with values of the wrong types fails with ClassCastException at its first cast, and
 * any kind outside 0 to 28 runs the last branch.
 */
package app.coroutines

import android.view.View
import app.product.Product
import app.result2.EmptyRequestResult
import app.result2.FailureRequestResult
import app.result2.RequestResult
import app.result2.SuccessRequestResult
import app.guides.presentation.ProductInfoForOpening
import app.crashreport.biltLogger
import app.support.toTermsOfUseDBO
import app.ui.menumore.MenuMoreSingletons
import app.ui.menumore.ItemKeyFunction
import app.di3.DependencyModule
import account.SignInFragment
import account.SignUpFragment
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.galvelio.mobile.R
import com.galvelio.mobile.model.PreservedProductInfo
import com.galvelio.mobile.utils.StringUtil
import java.util.ArrayList

/**
 * Holds the branch selector and the two operands that branch reads; the constructor does no
 * checking, so a mismatched pair only shows up when invoke runs.
 */
class SwitchLambda(val kind: Int, val first: Any?, val second: Any?)
    : (Any?) -> Any? {
    /**
     * The casts to generic function types and to MutableState are only checked against the raw
     * class at runtime, so a lambda with the wrong parameter types passes the cast and fails
     * later, when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Each branch takes its inputs from first, second and p1 by position, so whoever builds an
        // instance must pass exactly the pair of types that branch casts to.
        when (kind) {
            0 -> {
                // The first value is the receiver, and the second value reduces the argument's
                // delta to a single-axis offset before the scroll is applied with UserInput as its
                // source.
                with(first as e0.l3_2) {
                    val offset = (second as e0.x4_2)
                        .singleAxisOffset((p1 as e0.c1_2).delta)
                    (this as e0.u4_2).scrollByWithOverscroll(offset, n2.m_2.UserInput)
                }
            }
            1 -> {
                val h = first as e0.f6_2
                val cb = second as (Float) -> Any?
                val v = h.e
                h.e = 0f
                cb(v)
            }
            2 -> {
                val fs = first as (registration.form.RegistrationFieldState, String) -> Unit
                val state = second as registration.form.RegistrationFieldState
                val inputText = p1 as String
                // Text longer than 128 characters is dropped whole rather than cut, so the field
                // keeps its old value; a 129-character paste changes nothing, while exactly 128
                // characters is passed on.
                if (inputText.length <= 128) {
                    fs.invoke(state, inputText)
                }
            }
            3 -> {
                val fs = first as (registration.form.RegistrationFieldState, Long) -> Unit
                val state = second as androidx.compose.runtime.MutableState<registration.form.DatePickerState>
                val inputText = p1 as Long

                // Acts only when the picker state holds a target field; the picked Long goes to
                // that field, then the state becomes copy(false, null), undoing the copy(true,
                // field) that branch 5 makes when it opens the picker.
                state.value.fieldState?.let {
                    fs.invoke(it, inputText)
                    state.value = state.value.copy(false, null)
                }
            }
            4 -> {
                val state = first as registration.form.RegistrationBottomSheetState
                val fs = second as (registration.form.RegistrationFieldState, String) -> Unit
                val chosenText = p1 as String
                // When the bottom sheet has no field state attached, the chosen text is discarded
                // and no callback runs.
                if (state.registrationFieldState != null) {
                    fs.invoke(state.registrationFieldState, chosenText)
                }
            }
            5 -> {
                val fs = first as (registration.form.RegistrationFieldState) -> Unit
                val state = second as androidx.compose.runtime.MutableState<registration.form.DatePickerState>
                val fieldState = p1 as registration.form.RegistrationFieldState

                // Date fields skip the callback and are stored in the picker state instead, which
                // is what branch 3 later reads to deliver the picked date; every other field type
                // goes straight to the callback.
                when (fieldState.fieldType) {
                    registration.form.UiFieldType.DATE -> {
                        state.value = state.value.copy(true, fieldState)
                    }
                    else -> fs.invoke(fieldState)
                }
            }
            6 -> {
                val viewModel = first as app.guides.presentation.RelatedProductsViewModel
                val relatedProduct = second as app.product.Product

                // On success the product inside the result is stored in the history first, and
                // then the event that opens the captured related product is set; a null
                // integration id becomes an empty string in both places.
                when (val result = p1 as RequestResult<*>) {
                    is SuccessRequestResult -> {
                        val product = result.value as Product
                        viewModel.productHistory.rememberPreviousProduct(
                            PreservedProductInfo(product.productId, product.productIntegrationId ?: "")
                        )

                        viewModel.openRelatedProjectEvent.value = ProductInfoForOpening(
                            productId = relatedProduct.productId,
                            productIntegrationId = relatedProduct.productIntegrationId ?: ""
                        )
                    }
                    is FailureRequestResult -> {
                        // A failure is only logged: history and the open event stay unchanged, the
                        // same as for an empty result.
                        biltLogger.e(result.exception)
                    }
                    is EmptyRequestResult -> {
                        /* no-op */
                    }
                }
            }
            7 -> {
                val repo = first as app.sharing.SocialSharingQrRepository
                val dbo = second as com.galvelio.database.dao.social_sharing.SocialSharingDBO
                val qrCode = p1 as String

                // Returns the DAO call's result, keyed by the captured record's integration id and
                // carrying the argument as the new QR code string.
                return repo.socialSharingDao.updateByProductIntegrationIdRx(
                    integrationId = dbo.productIntegrationId,
                    qrCodeString = qrCode
                )
            }
            8 -> {
                val controller = first as h50.d_2
                val holder = second as h50.c_2
                controller.unlock(holder.v)
            }
            9 -> {
                val repo = first as app.support.TermsOfUseRepository
                val token = second as termsofuse.TermsOfUseEntity
                val dto = p1 as app.termsofuse.TermsOfUseDTO
                // The DTO is converted together with the captured entity's token id, and the DAO
                // call's result is returned to the caller.
                return repo.dao.createOrUpdateTermsOfUse(
                    termsOfUse = dto.toTermsOfUseDBO(token.tokenId)
                )
            }

            10 -> {
                val sle = first as app.event.SingleLiveEvent<*>
                val obs = second as androidx.lifecycle.Observer<Any?>

                // compareAndSet from true to false lets exactly one call deliver a value for each
                // time the pending flag was set; if the flag is already false, the value is
                // dropped and the observer is not called.
                if (sle.pending.compareAndSet(true, false)) {
                    obs.onChanged(p1)
                }
            }

            11 -> {
                val size = first as i0.o1_2
                val placeable = second as s2.g2_2
                val scope = p1 as s2.f2_2

                with(scope) {
                    // Flag K chooses placeRelative, which mirrors x in right-to-left layouts, over
                    // place, which does not; both offsets are rounded to whole pixels using the
                    // scope's density.
                    if (size.K) {
                        placeable.placeRelative(size.I.roundToPx(), size.J.roundToPx())
                    } else {
                        placeable.place(size.I.roundToPx(), size.J.roundToPx())
                    }
                }
            }
            12 -> {
                val lambda = first as i0.p1_2
                val placeable = second as s2.g2_2
                val density = p1 as s2.f2_2

                val offset = lambda.I.invoke(density)
                val x = offset.x
                val y = offset.y

                with(density) {
                    if (lambda.J) {
                        placeable.placeRelativeWithLayer(x, y)
                    } else {
                        placeable.placeWithLayer(x, y)
                    }
                }
            }
            13 -> {
                val size = first as i0.q1_2
                val placeable = second as s2.g2_2
                val scope = p1 as s2.f2_2

                with(scope) {
                    // Same placement rule as branch 11, but the flag is M and the first value has
                    // a different type.
                    if (size.M) {
                        placeable.placeRelative(size.I.roundToPx(), size.J.roundToPx())
                    } else {
                        placeable.place(size.I.roundToPx(), size.J.roundToPx())
                    }
                }
            }
            14 -> {
                val state = first as i0.z2_2
                val holder = second as View

                // The view is registered with the state before the two are wrapped in the returned
                // object.
                state.incrementAccessors(holder)
                return i0.x2_2(state, holder)
            }
            15 -> {
                val vm = first as app.notifications.details.NotificationDetailsViewModel
                val progress = second as app.notification.UpdatingProductProgress
                val state = p1 as app.notifications.details.NotificationDetailsState

                // SECOND shows live progress as active; FIRST reports the notification as updated
                // and shows the latest figures as inactive; a failure sets progressState and
                // resets the text and ratio to zero.
                val buttonStateFlow = vm.progressState
                val sizer = vm.stringUtil

                when (progress.status) {
                    app.notification.ProgressPhaseKind.SECOND -> {
                        return state.copy(notificationProgressButtonState = state.notificationProgressButtonState.copy(
                            active = true,
                            progressText = sizer.formatSizeForDisplay(
                                progress.currentProgress,
                                progress.maxProgress
                            ).uppercase(),
                            progressRatio = app.notification.ProgressUtils.computeProgressRatio(
                                progress.currentProgress,
                                progress.maxProgress
                            )
                        ))
                    }
                    app.notification.ProgressPhaseKind.FIRST -> {
                        // productUpdated runs on every FIRST update passed through here, so
                        // repeated FIRST updates call it repeatedly.
                        vm.dependency.productUpdated(state.notificationId)
                        return state.copy(notificationProgressButtonState = state.notificationProgressButtonState.copy(
                            active = false,
                            progressText = sizer.formatSizeForDisplay(
                                progress.currentProgress,
                                progress.maxProgress
                            ).uppercase(),
                            progressRatio = app.notification.ProgressUtils.computeProgressRatio(
                                progress.currentProgress,
                                progress.maxProgress
                            )
                        ))
                    }
                    is app.notification.DownloadFailure -> {
                        // Each failure maps to a fixed state: LOADING to CLOSED, NETWORK_ISSUE to
                        // LOADING, SERVER_ERROR to IDLE. The update lambda ignores the flow's
                        // current value and replaces it outright.
                        when (progress.status as app.notification.DownloadFailure) {
                            app.notification.DownloadFailure.LOADING -> {
                                buttonStateFlow.update { _ -> app.notification.ProgressStateKind.CLOSED }
                            }
                            app.notification.DownloadFailure.NETWORK_ISSUE -> {
                                buttonStateFlow.update { _ -> app.notification.ProgressStateKind.LOADING }
                            }
                            app.notification.DownloadFailure.SERVER_ERROR -> {
                                buttonStateFlow.update { _ -> app.notification.ProgressStateKind.IDLE }
                            }
                        }
                        // Text and ratio are rebuilt from zeros instead of being kept, so a failed
                        // download leaves no earlier progress figures on the button.
                        return state.copy(notificationProgressButtonState = state.notificationProgressButtonState.copy(
                            active = false,
                            progressText = sizer.formatSizeForDisplay(0.0, 0.0).uppercase(),
                            progressRatio = app.notification.ProgressUtils.computeProgressRatio(
                                0f,
                                0f
                            )
                        ))
                    }
                    else -> return state
                }
            }
            16 -> {
                val delegate = first as j3.c0_2
                val request = second as j3.r1_2
                val callback = p1 as (Any?) -> Unit

                // Asks the first resolver and then, only if that returned null, the second,
                // passing the same request, a, callback and f to both. The first non-null result
                // is returned.
                var result = delegate.d.resolve(
                    request,
                    delegate.a,
                    callback,
                    delegate.f
                )

                if (result == null) {
                    result = delegate.e.resolve(
                        request,
                        delegate.a,
                        callback,
                        delegate.f
                    )
                    if (result == null) {
                        // When both resolvers return null, the message goes to p and null is
                        // returned to the caller.
                        d2.z_2.p("Could not load font")
                        result = null
                    }
                }
                return result
            }
            17 -> {
                val update = first as j3.s1_2
                val req = second as j3.r1_2
                val typefaceResult = p1 as j3.v1_2

                // The cache is changed while locked on a, so concurrent updates do not interleave.
                // Cacheable results are stored under the request, and others remove any earlier
                // entry for it, so an old typeface is not served for that request.
                synchronized(update.a) {
                    if (typefaceResult.cacheable) {
                        update.b.put(req, typefaceResult)
                    } else {
                        update.b.remove(req)
                    }
                }
            }
            18 -> {
                val vm = first as app.accessories2.AccessoriesViewModel
                val callback = second as (app.accessory.Accessory) -> Any?
                val accessory = p1 as app.accessory.Accessory

                // The bookmark event carries the accessory exactly as received; only the copy
                // handed to the callback has isMarked inverted.
                vm.onScreenEvent(app.accessories2.BookMarkAccessory(accessory))

                // Pass the toggled accessory to the callback
                callback(
                    accessory.copy(isMarked = !accessory.isMarked)
                )
            }
            19 -> {
                val viewModel = first as app.notifications2.NotificationViewModel
                val onInstruction = second as (Int) -> Any?
                val index = p1 as Int // p1 unboxed as int

                // The view model gets the click event before the navigation callback runs, and
                // both receive the same index.
                viewModel.onScreenEvent(app.notifications2.GoToInstructionClick(index))
                onInstruction.invoke(index)
            }
            20 -> {
                val viewModel = first as app.notifications2.NotificationViewModel
                val onProgress = second as () -> Any?
                val index = p1 as Int

                // The index goes only into the event, because the progress callback takes no
                // argument.
                viewModel.onScreenEvent(app.notifications2.ProgressClick(index))
                onProgress.invoke()
            }
            21 -> {
                val progress = first as app.notification.UpdatingProductProgress
                val vm = second as app.notifications2.NotificationViewModel

                val screenState = p1 as app.notifications2.NotificationsScreenState

                // Only items with the same productId and an UPDATE_PRODUCT type change; every
                // other item is kept as the same instance. The button state is updated with
                // ?.copy, so an item without a button still has none afterwards.
                val updatedList = screenState.notifications.map { item ->
                    if (item.productId != progress.productId ||
                        item.notificationTypeUiState != app.notification.NotificationAction.UPDATE_PRODUCT) {
                        item
                    } else {
                        val flow = vm.progressState
                        val sizer = vm.stringUtil

                        when (progress.status) {
                            app.notification.ProgressPhaseKind.SECOND -> {
                                val btnState = item.notificationProgressButtonState?.copy(
                                    active = true,
                                    progressText = sizer.formatSizeForDisplay(
                                        progress.currentProgress,
                                        progress.maxProgress
                                    ).uppercase(),
                                    progressRatio = app.notification.ProgressUtils.computeProgressRatio(
                                        progress.currentProgress,
                                        progress.maxProgress
                                    )
                                )
                                item.copy(notificationProgressButtonState = btnState)
                            }
                            app.notification.ProgressPhaseKind.FIRST -> {
                                // productUpdated is called once for each matching item, so two
                                // matching notifications for one product cause two calls.
                                vm.dependency.productUpdated(item.notificationId)
                                val btnState = item.notificationProgressButtonState?.copy(
                                    active = false,
                                    progressText = sizer.formatSizeForDisplay(
                                        progress.currentProgress,
                                        progress.maxProgress
                                    ).uppercase(),
                                    progressRatio = app.notification.ProgressUtils.computeProgressRatio(
                                        progress.currentProgress,
                                        progress.maxProgress
                                    )
                                )
                                item.copy(notificationProgressButtonState = btnState)
                            }
                            is app.notification.DownloadFailure -> {
                                // Same failure mapping as branch 15; the flow is shared by the
                                // whole list, so with several matching items it is set once per
                                // item, each time to the same value.
                                when (progress.status as app.notification.DownloadFailure) {
                                    app.notification.DownloadFailure.LOADING -> {
                                        flow.update { _ -> app.notification.ProgressStateKind.CLOSED }
                                    }
                                    app.notification.DownloadFailure.NETWORK_ISSUE -> {
                                        flow.update { _ -> app.notification.ProgressStateKind.LOADING }
                                    }
                                    app.notification.DownloadFailure.SERVER_ERROR -> {
                                        flow.update { _ -> app.notification.ProgressStateKind.IDLE }
                                    }
                                }
                                val btnState = item.notificationProgressButtonState?.copy(
                                    active = false,
                                    progressText = sizer.formatSizeForDisplay(
                                        0.0,
                                        0.0
                                    ).uppercase(),
                                    progressRatio = app.notification.ProgressUtils.computeProgressRatio(
                                        0f,
                                        0f
                                    )
                                )
                                item.copy(notificationProgressButtonState = btnState)
                            }
                            else -> item
                        }
                    }
                }
                // map keeps both the order and the count of the items, so the new screen state
                // lines up with the old list by index.
                return screenState.copy(notifications = updatedList)
            }
            22 -> {
                val lineInfo = first as l0.w0_2
                val constraints = second as l0.y_2

                // For the line at index p1, pairs each item index with child constraints. Indices
                // run on from the line's first item, and each span starts at the sum of the spans
                // before it. With first index 10 and spans 2, 1, 3 this gives (10,
                // childConstraints(0,2)), (11, childConstraints(2,1)) and (12,
                // childConstraints(3,3)).
                val line = lineInfo.getLineConfiguration(p1 as Int)
                var currentIndex = line.firstItemIndex

                // Capacity equals the span count, which is exactly how many pairs get added.
                val mapped = ArrayList<Pair<Int, s3.c_2>>(line.spans.size)

                var currentLine = 0
                for (span in line.spans) {
                    val lineSpan = span.currentLineSpan
                    mapped.add(
                        currentIndex to constraints.childConstraints(currentLine, lineSpan)
                    )
                    currentIndex++
                    currentLine += lineSpan
                }
                return mapped
            }
            23 -> {
                val measurer = first as l0.i0_2
                val measureScope = second as l0.g0_2

                val index = p1 as Int
                // The item is measured on its own, with its span starting at position 0, and the
                // measured result is returned along with the same index, span and constraints.
                val span = measurer.spanOf(index)

                val constraints = measurer.childConstraints(0, span)

                return measureScope.getAndMeasure(
                    index,
                    0,
                    span,
                    constraints
                )
            }
            24 -> {
                val pendingJob = first as kotlinx.coroutines.Job
                val s = second as kotlinx.coroutines.channels.SendChannel<Any?>
                val value = p1

                // The captured job is cancelled before the value is offered. trySend does not
                // suspend, so if the channel is full or closed the value is lost and the failure
                // result is ignored.
                pendingJob.cancel()
                s.trySend(value)
            }
            25 -> {
                val biltInputField = first as com.galvelio.mobile.modern.customview.BILTInputField
                val signInFragment = second as SignInFragment
                val hasFocus = p1 as Boolean

                // Checks run only when focus leaves, and an empty field is not flagged. This
                // branch never clears an earlier error, but it always refreshes the login button,
                // whichever way focus moved.
                if (!hasFocus) {
                    val email = biltInputField.text
                    val utils = signInFragment.stringUtil.value as StringUtil
                    if (email.isNotEmpty() && !utils.isEmailValid(email)) {
                        biltInputField.errorText = signInFragment.getString(
                            R.string.common_wrong_email_error_message_short
                        )
                        biltInputField.isErrorEnabled = true
                    }
                }

                signInFragment.updateLoginButtonState()
            }
            26 -> {
                val fragment = first as SignInFragment
                val resetEmail = second as String
                val alert = p1 as androidx.fragment.app.DialogFragment

                // The email is sent on the IO dispatcher in the fragment's lifecycle scope, so the
                // work is cancelled if that lifecycle ends. The dialog closes at once without
                // waiting for the send.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    fragment.sendVerificationEmail(resetEmail)
                }
                alert.dismiss()
            }
            27 -> {
                val fragment = first as SignUpFragment
                val resetEmail = second as String
                val alert = p1 as androidx.fragment.app.DialogFragment

                // Same as branch 26, but for sign-up.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    fragment.sendVerificationEmail(resetEmail)
                }
                alert.dismiss()
            }
            28 -> {
                val items = first as List<Any?>
                val bundleCallback = second as (Any?) -> Any?
                val scope = p1 as k0.k0_2

                // Adds one leading item with no key or content type, then one item per list entry.
                // Keys, content types and content are all built from the same list, so they stay
                // aligned by index, and only the content receives the callback.
                scope.item(null, null, MenuMoreSingletons.`lambda-1`)

                val keyBlock = app.ui.menumore.KeyLambda(DependencyModule(20), items)
                val contentTypeBlock = app.ui.menumore.ContentTypeLambda(
                    ItemKeyFunction, items
                )
                val itemBlock = composableLambdaInstance(
                    -632812321, true,
                    app.ui.menumore.ItemContentLambda(items, bundleCallback)
                )

                (scope as k0.l_2).items(items.size, keyBlock, contentTypeBlock, itemBlock)
            }
            else -> {
                val screen = first as screen.AccessKeysScreen
                val product = second as app.tokens.TokenProductChildModel

                p1 as app.product.Product
                // Clears the screen's disposables before starting the call for the captured
                // child's integration id, so work from an earlier call is disposed first.
                screen.disposables.clear()
                screen.sendProductCall(product.productIntegrationId)
            }
        }
        // Any branch without its own return ends here, so invoke returns Unit even when a callback
        // that branch called returned a value.
        return Unit
    }
}
