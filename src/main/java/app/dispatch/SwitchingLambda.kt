/*
 * Holds the captured values for many unrelated callbacks in one function object: [kind] picks a
 * branch of invoke, and that branch casts first, second, third and the call argument to the types
 * it needs. The branches cover text-field drag, keyboard and drawing handlers, context-menu
 * building, scroll and fling handling, saveable-state registration, a Room-style WorkManager
 * query, a Ktor response builder, RxJava chains for access keys and terms of use, and forwarding
 * to product and presenter helpers. The three secondary constructors fill the slots in a fixed
 * order and fix kind at 13, 19 or 28. Callers must pair each kind with values of the types its
 * branch expects, because every branch casts without checking. Side-effect branches return Unit,
 * and the others return whatever their call yields.
 */
package app.dispatch

import android.content.Context
import android.os.Build

import androidx.collection.ArrayMap
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.unit.Velocity
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkTypeConverters.byteArrayToSetOfTriggers
import androidx.work.impl.model.WorkTypeConverters.intToBackoffPolicy
import androidx.work.impl.model.WorkTypeConverters.intToNetworkType
import androidx.work.impl.model.WorkTypeConverters.intToState
import androidx.work.impl.model.WorkTypeConverters.toNetworkRequest
import androidx.work.impl.utils.NetworkRequestCompat

import com.galvelio.selteza.api.access_key.AccessKeyApi
import com.galvelio.selteza.api.product.ProductApi
import com.galvelio.mobile.model.entities.NpsExperimentConfig
import com.galvelio.mobile.newarchitecture.domain.interactors.impl.ProductDetailsInteractorImpl
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.GetProductByProductIntegrationIdUseCaseImpl
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.GetProductFromApiByModelIntegrationIdUseCaseImpl
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.GetProductFromApiByProductIntegrationIdUseCaseImpl
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.UseCaseApplyFunction
import com.galvelio.mobile.screen.base.InstructionPresenter
import com.galvelio.mobile.screen.guides.GuidesPresenter
import com.galvelio.mobile.screen.productinfo.ProductInfoMappingFunction
import com.galvelio.mobile.screen.search.bybrand.SearchByBrandPresenter
import com.galvelio.mobile.screen.search.regular.SearchRegularPresenter

import app.cache.LambdaDispatcher
import app.accesskey.AccessKeyRepositoryImpl
import app.accesskey.AccessKeyTask
import app.accesskey.FunctionMapper
import app.registration.RegistrationMapper
import app.util4.AppUtils2
import app.util4.doCompletable
import app.support.TermsOfUseRepository
import app.support.di.SupportItemContent
import app.support.di.IndexedItemMapper
import app.support.di.IndexedListMapper
import app.ui.lazy.LazyListScope
import app.tags.TagsQuery
import app.analytics.events.AssemblyStartedEventBuilder
import app.analytics.db.AnalyticsQueries
import app.analytics.db.FunctionDispatcher
import app.callbacks2.CallbackHolder
import app.callbacks2.KeyErrors
import androidx.sqlite.SQLiteConnection as SqliteConnection
import app.cash.sqldelight.db.SqlPreparedStatement as SqlBinder
import app.dbutil.SqlCursorUtil
import app.result2.RequestResult
import app.notifications2.ResetRowAnimation
import app.gestures.DragGestureNode
import app.gestures.DragVelocity
import app.gestures.ScrollAnimation
import app.gestures.ScrollDriver
import app.gestures.ScrollIntoViewNode
import app.gestures.SwipeState
import app.gestures.ValueEvent
import app.tooltip.PopupState
import app.image.ImageEmpty
import app.image.ImageFailed
import app.image.ImageLoaded
import app.image.ImageLoading
import app.image.ImageState
import app.lambdas.ActionLambda
import app.lambdas.ActionLambdaWrapper
import app.lambdas.WhenErrors
import app.contextmenu.ContextMenuBuilder
import app.textfield.CursorAction
import app.textfield.EditKeyCommand
import app.textfield.KeyInputHandler
import app.textfield.PaletteHelper
import app.textfield.TextDrawer
import app.textfield.TextFieldEditState
import app.textfield.TextItemKind
import app.textfield.TextItems
import app.saveable.RegistryDisposer
import app.saveable.SaveableHolder
import app.menudata.ClassificationItem
import app.menudata.ContextMenuData
import app.menudata.ContextMenuItem
import app.menudata.ContextMenuSeparator
import app.menudata.ContextMenuSession
import app.menu.MenuScope
import app.menuitems.ItemClick
import app.menuitems.ItemIcon
import app.menuitems.ItemLabel
import app.menuitems.TextClassificationItems
import app.products.ProductApiProvider
import app.theme.ColorPalette
import app.network.ResponseErrors
import analytics.data.AnalyticsProductData
import analytics.data.EventState
import api.dto2.AccessKeysListDto

import io.ktor.client.engine.android.content
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import io.ktor.client.request.ResponseAdapterAttributeKey
import io.ktor.http.HeadersImpl
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import java.net.HttpURLConnection
import java.util.LinkedHashMap
import java.util.Locale

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import retrofit2.Response

/**
 * One class holding several small lambdas; [kind] selects the body that [invoke] runs
 * on the captured [first], [second] and [third] values.
 */
class SwitchingLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Builds the scroll-into-view callback of branch 13: node, job and driver go into first,
     * second and third in that order, and the animation argument is not stored.
     */
    constructor(node: ScrollIntoViewNode, animation: ScrollAnimation, animationJob: Job, scrollDriver: ScrollDriver) : this(
        node,
        animationJob,
        scrollDriver,
        13,
    )

    /**
     * Builds the span-rewrite callback of branch 19 and reorders the arguments: original goes into
     * first, style into second and the shared flag into third, matching the casts in that branch.
     */
    constructor(flag: Ref.BooleanRef, original: AnnotatedString.Range<*>, style: SpanStyle?) : this(
        original,
        style,
        flag,
        19,
    )

    /**
     * Builds the response-building callback of branch 28: call context, request data and request
     * time go into first, second and third, and the content argument is not stored.
     */
    constructor(callContext: CoroutineContext, requestData: HttpRequestData, content: OutgoingContent, requestTime: GMTDate) : this(
        callContext,
        requestData,
        requestTime,
        28,
    )

    /**
     * Every branch casts its captured slots and arg with unchecked as-casts, so a kind paired with
     * values of the wrong types fails with ClassCastException on the first cast that does not fit.
     * Branches 3 and 21 reach a no-branch handler on an unknown value and return null in that
     * case.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Selection drag step: the change is consumed and the shared flag set only when the
            // observer reports that it handled the drag with the captured adjustment.
            0 -> {
                val observer = first as SelectionDragObserver
                val adjustment = second as SelectionAdjuster
                val consumed = third as Ref.BooleanRef
                val change = arg as PointerInputChange
                // The flag is a Ref captured from outside, so the caller sees after the callback
                // whether any change in the gesture was consumed; it is set only here and never
                // cleared here.
                if (observer.onDrag(change.position, adjustment)) {
                    change.consume()
                    consumed.element = true
                }
                Unit
            }
            // Fills a text context menu between two separators, in the order cut, copy, paste,
            // select all and autofill. Each item's enabled state comes from the matching manager
            // check, read once while the menu is built.
            1 -> {
                val manager = first as SelectionManager
                val scope = second as CoroutineScope
                val context = third as Context
                val builder = arg as ContextMenuBuilder
                builder.separator()
                val cutAction = TextItemKind.Cut
                val canCut = manager.canCut()
                val lambda_cut = CutAction(manager, null)
                val actionLambda_cut = ActionLambda(scope, lambda_cut)
                // The cut action is wrapped in an ActionLambda tied to the captured coroutine
                // scope, so the work it starts on click runs in that scope; copy and paste are
                // built the same way.
                TextItems.textItem(builder, context.resources, cutAction, canCut, ActionLambdaWrapper(6, actionLambda_cut, null))
                val copyAction = TextItemKind.Copy
                val canCopy = manager.canCopy()
                val lambda_copy = CopyAction(manager, null)
                val actionLambda_copy = ActionLambda(scope, lambda_copy)
                TextItems.textItem(builder, context.resources, copyAction, canCopy, ActionLambdaWrapper(6, actionLambda_copy, null))
                val pasteAction = TextItemKind.Paste
                val canPaste = manager.canPaste()
                val lambda_paste = PasteAction(manager, null)
                val actionLambda_paste = ActionLambda(scope, lambda_paste)
                TextItems.textItem(builder, context.resources, pasteAction, canPaste, ActionLambdaWrapper(6, actionLambda_paste, null))
                val selectAllAction = TextItemKind.SelectAll
                val canSelectAll = manager.canSelectAll()
                // Select all gets two SelectAction instances, with codes 1 and 0, passed as the
                // two action slots of one wrapper, while autofill below gets only one instance
                // with the second slot null.
                val lambda_selectAll = SelectAction(manager, 0)
                val lambda_selectAll2 = SelectAction(manager, 1)
                TextItems.textItem(builder, context.resources, selectAllAction, canSelectAll, ActionLambdaWrapper(6, lambda_selectAll2, lambda_selectAll))
                val autofillAction = TextItemKind.Autofill
                val canAutofill = manager.canAutofill()
                val lambda_autofill = SelectAction(manager, 2)
                TextItems.textItem(builder, context.resources, autofillAction, canAutofill, ActionLambdaWrapper(6, lambda_autofill, null))
                builder.separator()
                Unit
            }
            // When the popup reports that it is no longer visible, the hidden callback runs first
            // and then the shown state becomes false; while the popup is still visible the call
            // does nothing.
            2 -> {
                val popupState = first as PopupState
                val onHidden = second as () -> Any?
                val shownState = third as MutableState<Boolean>
                val error = arg as Throwable?
                if (!popupState.isVisible) {
                    onHidden.invoke()
                    shownState.value = false
                }
                Unit
            }
            // Routes an image state to the one callback for its subtype; any callback may be null
            // and is then skipped, and an empty state is ignored on purpose.
            3 -> {
                val onLoaded = first as ((Any?) -> Any?)?
                val onLoading = second as ((Any?) -> Any?)?
                val onFailed = third as ((Any?) -> Any?)?
                val state = arg as ImageState?
                when (state) {
                    is ImageLoaded -> onLoaded?.invoke(state)
                    is ImageLoading -> onLoading?.invoke(state)
                    is ImageFailed -> onFailed?.invoke(state)
                    is ImageEmpty -> Unit
                    else -> {
                        // A null state also lands here, because none of the is-checks match null,
                        // so a null argument gives the no-branch handling and a null result.
                        WhenErrors.noBranch()
                        return null
                    }
                }
                Unit
            }
            // Branches 4 to 11 only forward: the three captured values plus arg go to a static
            // helper in a fixed argument order, and the helper's result becomes the result of
            // invoke.
            4 -> {
                val interactor = first as ProductDetailsInteractorImpl
                val number = second as Int?
                val firstText = third as String
                val secondText = arg as String
                // The captured number may be null, while both texts are cast as non-null Strings,
                // so a null text fails on the cast before the helper is called.
                ProductDetailsInteractorImpl.downloadQrCodeForSharing(interactor, number, firstText, secondText)
            }
            // Branches 5, 6 and 7 share one shape: a use case and two captured strings, with the
            // string argument passed last.
            5 -> {
                val useCase = first as GetProductByProductIntegrationIdUseCaseImpl
                val firstText = second as String
                val secondText = third as String
                val thirdText = arg as String
                GetProductByProductIntegrationIdUseCaseImpl.fetchProductByIntegrationId(useCase, firstText, secondText, thirdText)
            }
            6 -> {
                val useCase = first as GetProductFromApiByModelIntegrationIdUseCaseImpl
                val firstText = second as String
                val secondText = third as String
                val thirdText = arg as String
                GetProductFromApiByModelIntegrationIdUseCaseImpl.fetchProductFromApiByModelId(useCase, firstText, secondText, thirdText)
            }
            7 -> {
                val useCase = first as GetProductFromApiByProductIntegrationIdUseCaseImpl
                val firstText = second as String
                val secondText = third as String
                val thirdText = arg as String
                GetProductFromApiByProductIntegrationIdUseCaseImpl.fetchProductFromApiByProductIntegrationId(useCase, firstText, secondText, thirdText)
            }
            // The presenter sits between two callbacks, in the slot order kept by this branch, and
            // the argument must be a Pair.
            8 -> {
                val firstCallback = first as (Any?) -> Any?
                val presenter = second as InstructionPresenter
                val secondCallback = third as (Any?) -> Any?
                val pair = arg as Pair<*, *>
                InstructionPresenter.handleLocalModelNumber(firstCallback, presenter, secondCallback, pair)
            }
            // Error path for the NPS screen: the captured text and config go with the thrown error
            // to the presenter's handler.
            9 -> {
                val presenter = first as GuidesPresenter
                val text = second as String
                val config = third as NpsExperimentConfig
                val error = arg as Throwable
                GuidesPresenter.handleNpsScreenError(presenter, text, config, error)
            }
            // Branches 10 and 11 differ only in the presenter type; the captured strings sit on
            // either side of the presenter, and the request result is passed last.
            10 -> {
                val firstText = first as String
                val presenter = second as SearchByBrandPresenter
                val secondText = third as String
                val result = arg as RequestResult<*>
                SearchByBrandPresenter.resolveProductForOpen(firstText, presenter, secondText, result)
            }
            11 -> {
                val firstText = first as String
                val presenter = second as SearchRegularPresenter
                val secondText = third as String
                val result = arg as RequestResult<*>
                SearchRegularPresenter.resolveProductForOpen(firstText, presenter, secondText, result)
            }
            // Validates one access key for a user and returns an RxJava Single; building the chain
            // makes no request by itself, because the API call, the mappings and the completable
            // step run only when something subscribes.
            12 -> {
                val repository = first as AccessKeyRepositoryImpl
                val userId = second as String
                val accessKey = third as String
                val flag = arg as Boolean
                val accessKeyApi: AccessKeyApi = repository.accessKeyApi
                // Only the SHA-256 hash of the key is sent, never the raw key; a null hash is sent
                // as an empty string so the list always has exactly one element.
                val hash = AppUtils2.applySha256(accessKey)
                val validateAccessKeys: Single<AccessKeysListDto> = accessKeyApi.validateAccessKeys(
                    userId,
                    listOf(hash ?: ""),
                    true,
                    true
                )
                // The response is first mapped by the shared mapping function, then by the
                // registration mapper that also holds the raw access key, so later stages can pair
                // the server result with the key the caller gave.
                val mapped = validateAccessKeys.map(UseCaseApplyFunction(ProductInfoMappingFunction(26), 29))
                val result = mapped.map(FunctionMapper(RegistrationMapper(accessKey, 3), 0))
                // doCompletable runs the repository task for the mapped value before the chain
                // moves on; the last map applies the captured Boolean flag to the result.
                result
                    .doCompletable(AccessKeyTask(repository, 1))
                    .map(FunctionMapper(LambdaDispatcher(flag, 1), 2))
            }
            // Drives one step of an animated scroll into view and cancels the animation job as
            // soon as the scroll driver stops taking the full delta.
            13 -> {
                val node = first as ScrollIntoViewNode
                val animationJob = second as Job
                val scrollDriver = third as ScrollDriver
                val delta = arg as Float
                // The sign is flipped for normal direction and kept for reversed, and it is
                // applied again to the consumed amount, so delta and consumed are compared in the
                // same sign convention.
                val direction: Float = if (node.reverseDirection) 1.0f else -1.0f
                val adjusted = direction * delta
                val scrollLogic = node.scrollLogic
                val reversed = scrollLogic.reverseIfNeeded(scrollLogic.toOffset(adjusted))
                val source = NestedScrollSource.UserInput
                // The amount the driver actually used goes back through reverseIfNeeded and
                // toFloat, the inverse of the way it was built, to get a plain float along the
                // scroll axis.
                val consumed = scrollLogic.toFloat(scrollLogic.reverseIfNeeded(scrollDriver.scrollBy(reversed, source))) * direction
                // For example, a delta of 10f with only 4f consumed means content hit an edge or
                // was blocked, so the job is cancelled with a message holding both numbers; a full
                // 10f leaves the animation running.
                if (abs(consumed) < abs(delta)) {
                    animationJob.cancel("Scroll animation cancelled because scroll was not consumed ($consumed < $delta)")
                }
                Unit
            }
            // Ends a drag: the last pointer change is added to the tracker, a velocity is computed
            // and capped by the maximum fling velocity on both axes, and it is sent to the drag
            // node.
            14 -> {
                val tracker = first as VelocityTracker
                val pointerScope = second as AwaitPointerEventScope
                val dragNode = third as DragGestureNode
                tracker.addPointerInputChange(arg as PointerInputChange)
                val maxFling = pointerScope.viewConfiguration.maximumFlingVelocity
                val velocity = tracker.calculateVelocity(Velocity(maxFling, maxFling))
                // Tracking is reset right after the velocity is computed, so the next gesture
                // starts without samples from this one.
                tracker.resetTracking()
                val channel = dragNode.channel
                // No event is sent when the node has no channel; trySend does not suspend, so a
                // full or closed channel drops the velocity event instead of blocking the pointer
                // handler.
                if (channel != null) {
                    channel.trySend(ValueEvent(DragVelocity.toValidVelocity(velocity), null))
                }
                Unit
            }
            // Turns a Retrofit response into a Completable: only status 204 goes on to store the
            // terms locally.
            15 -> {
                val repository = first as TermsOfUseRepository
                val terms = second as List<*>
                val text = third as String
                val response = arg as Response<*>
                // Any other code, including other 2xx codes, gives an error Completable carrying
                // the response message, so nothing is stored.
                if (response.code() == 204) {
                    repository.updateAllTermsOfUse(terms, text)
                } else {
                    Completable.error(Throwable(response.message()))
                }
            }
            // Reports the chosen index first and only then launches the row reset animation in the
            // captured scope; the launch returns at once, so the animation runs after this call
            // has returned.
            16 -> {
                val onSelected = first as (Any?) -> Any?
                val scope = second as CoroutineScope
                val swipeState = third as SwipeState
                val index = arg as Int
                onSelected.invoke(index)
                scope.launch(block = ResetRowAnimation(swipeState, null))
                Unit
            }
            // Mirrors a new field value outward: the callback gets the text, then the selection
            // and text states are updated, so the callback runs before either state changes.
            17 -> {
                val onTextChange = first as (Any?) -> Any?
                val selectionState = second as MutableState<TextRange>
                val textState = third as MutableState<String>
                val value = arg as TextFieldValue
                onTextChange.invoke(value.text)
                selectionState.value = value.selection
                textState.value = value.text
                Unit
            }
            // Draws the highlight and selection layers of a text field onto the draw scope's
            // canvas; nothing is drawn until the edit state holds a layout result.
            18 -> {
                val state = first as TextFieldEditState
                val value = second as TextFieldValue
                val offsetMapping = third as OffsetMapping
                val drawScope = arg as DrawScope
                state.layoutResult?.let { layoutResult ->
                    TextDrawer.draw(
                        drawScope.drawContext.canvas,
                        value,
                        state.selectionPreviewHighlightRange,
                        state.deletionPreviewHighlightRange,
                        offsetMapping,
                        layoutResult.value,
                        state.highlightPaint,
                        state.selectionBackgroundColor
                    )
                }
                Unit
            }
            // Used as a mapping over span ranges with a flag shared across calls: a range is
            // replaced only when the range seen just before it equalled the original range.
            19 -> {
                val flag = third as Ref.BooleanRef
                val original = first as AnnotatedString.Range<*>
                val style = second as SpanStyle?
                val range = arg as AnnotatedString.Range<*>
                var result: AnnotatedString.Range<*> = range
                // For example, with original Range(A, 2, 5) and the sequence Range(A, 2, 5),
                // Range(B, 2, 5): the first is kept and sets the flag, and the second is a
                // SpanStyle with the same bounds, so it is replaced by style, or by an empty
                // SpanStyle when style is null.
                if (flag.element &&
                    range.item is SpanStyle &&
                    range.start == original.start &&
                    range.end == original.end
                ) {
                    result = AnnotatedString.Range(style ?: SpanStyle(), range.start, range.end)
                }
                // The flag is rewritten on every call, so the replacement covers only the one
                // range right after a match and not later ones.
                flag.element = original == range
                result
            }
            // Hands a batch of IME edit commands to the shared handler together with the current
            // input session.
            20 -> {
                val processor = first as EditProcessor
                val onValueChange = second as (Any?) -> Any?
                val sessionRef = third as Ref.ObjectRef<*>
                val commands = arg as List<EditCommand>
                // The session is read from the Ref at each call, not when the lambda is built, so
                // a session set or cleared later is the one that is used.
                TextDrawer.onEditCommand(commands, processor, onValueChange, sessionRef.element as TextInputSession?)
                Unit
            }
            // Carries out one hardware-key edit command on the prepared selection; cursor moves
            // change the selection in place, while edits go through applyCommands and clipboard
            // actions go to the selection manager.
            21 -> {
                val command = first as EditKeyCommand
                val keyInput = second as KeyInputHandler
                val singleLine = keyInput.singleLine
                val onValueChange = keyInput.onValueChange
                val selectionManager = keyInput.selectionManager
                val undoManager = keyInput.undoManager
                val handled = third as Ref.BooleanRef
                val selection = arg as PreparedSelection
                // Commands with a Select prefix run the same cursor move as the plain command and
                // then call selectMovement, so they extend the selection instead of collapsing it.
                when (command) {
                    EditKeyCommand.COPY -> selectionManager.copy(false)
                    EditKeyCommand.PASTE -> selectionManager.paste()
                    EditKeyCommand.CUT -> selectionManager.cut()
                    // With a selection present, left and right collapse it to that side; only with
                    // no selection does the numbered cursor action move the caret.
                    EditKeyCommand.LEFT_CHAR -> selection.collapseLeftOr(CursorAction(1))
                    EditKeyCommand.RIGHT_CHAR -> selection.collapseRightOr(CursorAction(2))
                    EditKeyCommand.LEFT_WORD -> selection.moveCursorLeftByWord()
                    EditKeyCommand.RIGHT_WORD -> selection.moveCursorRightByWord()
                    EditKeyCommand.PREV_PARAGRAPH -> selection.moveCursorPrevByParagraph()
                    EditKeyCommand.NEXT_PARAGRAPH -> selection.moveCursorNextByParagraph()
                    EditKeyCommand.UP -> selection.moveCursorUpByLine()
                    EditKeyCommand.DOWN -> selection.moveCursorDownByLine()
                    EditKeyCommand.PAGE_UP -> selection.moveCursorUpByPage()
                    EditKeyCommand.PAGE_DOWN -> selection.moveCursorDownByPage()
                    EditKeyCommand.LINE_START -> selection.moveCursorToLineStart()
                    EditKeyCommand.LINE_END -> selection.moveCursorToLineEnd()
                    EditKeyCommand.LINE_LEFT -> selection.moveCursorToLineLeftSide()
                    EditKeyCommand.LINE_RIGHT -> selection.moveCursorToLineRightSide()
                    EditKeyCommand.HOME -> selection.moveCursorToHome()
                    EditKeyCommand.END -> selection.moveCursorToEnd()
                    // Each delete command removes the selection if there is one, and otherwise
                    // runs its numbered cursor action; a null result means no edit, and
                    // applyCommands is skipped.
                    EditKeyCommand.DELETE_PREV_CHAR -> selection.deleteIfSelectedOr(CursorAction(3))
                        ?.let { keyInput.applyCommands(it) }
                    EditKeyCommand.DELETE_NEXT_CHAR -> selection.deleteIfSelectedOr(CursorAction(4))
                        ?.let { keyInput.applyCommands(it) }
                    EditKeyCommand.DELETE_PREV_WORD -> selection.deleteIfSelectedOr(CursorAction(5))
                        ?.let { keyInput.applyCommands(it) }
                    EditKeyCommand.DELETE_NEXT_WORD -> selection.deleteIfSelectedOr(CursorAction(6))
                        ?.let { keyInput.applyCommands(it) }
                    EditKeyCommand.DELETE_FROM_LINE_START -> selection.deleteIfSelectedOr(CursorAction(7))
                        ?.let { keyInput.applyCommands(it) }
                    EditKeyCommand.DELETE_TO_LINE_END -> selection.deleteIfSelectedOr(CursorAction(8))
                        ?.let { keyInput.applyCommands(it) }
                    // In a multi-line field Enter inserts a newline with the cursor placed after
                    // it.
                    EditKeyCommand.NEW_LINE -> if (!singleLine) {
                        keyInput.applyCommands(listOf(CommitTextCommand("\n", 1)))
                    } else {
                        // In a single-line field Enter becomes the configured IME action, and the
                        // handled flag takes the Boolean returned by the action callback.
                        handled.element = keyInput.state.onImeActionPerformedWithResult
                            .invoke(keyInput.imeAction) as Boolean
                    }
                    // Tab inserts a tab character only in multi-line fields; in a single-line
                    // field the key is reported as not handled.
                    EditKeyCommand.TAB -> if (!singleLine) {
                        keyInput.applyCommands(listOf(CommitTextCommand("\t", 1)))
                    } else {
                        handled.element = false
                    }
                    EditKeyCommand.SELECT_ALL -> selection.selectAll()
                    EditKeyCommand.SELECT_LEFT_CHAR -> selection.moveCursorLeft().selectMovement()
                    EditKeyCommand.SELECT_RIGHT_CHAR -> selection.moveCursorRight().selectMovement()
                    EditKeyCommand.SELECT_LEFT_WORD -> selection.moveCursorLeftByWord().selectMovement()
                    EditKeyCommand.SELECT_RIGHT_WORD -> selection.moveCursorRightByWord().selectMovement()
                    EditKeyCommand.SELECT_PREV_PARAGRAPH -> selection.moveCursorPrevByParagraph().selectMovement()
                    EditKeyCommand.SELECT_NEXT_PARAGRAPH -> selection.moveCursorNextByParagraph().selectMovement()
                    EditKeyCommand.SELECT_LINE_START -> selection.moveCursorToLineStart().selectMovement()
                    EditKeyCommand.SELECT_LINE_END -> selection.moveCursorToLineEnd().selectMovement()
                    EditKeyCommand.SELECT_LINE_LEFT -> selection.moveCursorToLineLeftSide().selectMovement()
                    EditKeyCommand.SELECT_LINE_RIGHT -> selection.moveCursorToLineRightSide().selectMovement()
                    EditKeyCommand.SELECT_UP -> selection.moveCursorUpByLine().selectMovement()
                    EditKeyCommand.SELECT_DOWN -> selection.moveCursorDownByLine().selectMovement()
                    EditKeyCommand.SELECT_PAGE_UP -> selection.moveCursorUpByPage().selectMovement()
                    EditKeyCommand.SELECT_PAGE_DOWN -> selection.moveCursorDownByPage().selectMovement()
                    EditKeyCommand.SELECT_HOME -> selection.moveCursorToHome().selectMovement()
                    EditKeyCommand.SELECT_END -> selection.moveCursorToEnd().selectMovement()
                    EditKeyCommand.DESELECT -> selection.deselect()
                    // The current value is snapshotted before undo, so the state being left is
                    // recorded; a null undo manager turns undo and redo into no-ops.
                    EditKeyCommand.UNDO -> {
                        undoManager?.makeSnapshot(selection.value)
                        undoManager?.undo()
                            ?.let { onValueChange.invoke(it) }
                    }
                    EditKeyCommand.REDO -> {
                        undoManager?.redo()
                            ?.let { onValueChange.invoke(it) }
                    }
                    // Opens the system character palette and does not change the selection.
                    EditKeyCommand.CHARACTER_PALETTE -> PaletteHelper.showCharacterPalette()
                    EditKeyCommand.NO_ACTION -> Unit
                    else -> {
                        // An unknown command gives the no-branch handling and a null result
                        // instead of Unit.
                        WhenErrors.noBranch()
                        return null
                    }
                }
                Unit
            }
            // Runs a prepared query on the connection and builds one work-info object per row,
            // with its tags and progress lists. Rows are read twice: once to collect ids, and
            // once, after the related lists are loaded, to build the results.
            22 -> {
                val sql = first as String
                val rawQuery = second as CallbackHolder
                val dao = third as TagsQuery
                val connection: SqliteConnection = arg as SqliteConnection
                val _stmt = connection.prepare(sql)
                try {
                    // Binds the query arguments before any column lookup or step.
                    rawQuery.bindingFunction(_stmt)
                    // A column index of -1 means the column is absent from the result set. For the
                    // non-null columns id, state, output, backoff_policy, required_network_type,
                    // required_network_request and content_uri_triggers that raises an error,
                    // while the other columns fall back to 0 or false.
                    val _columnIndexOfId = SqlCursorUtil.getColumnIndex(_stmt, "id")
                    val _columnIndexOfState = SqlCursorUtil.getColumnIndex(_stmt, "state")
                    val _columnIndexOfOutput = SqlCursorUtil.getColumnIndex(_stmt, "output")
                    val _columnIndexOfInitialDelay = SqlCursorUtil.getColumnIndex(_stmt, "initial_delay")
                    val _columnIndexOfIntervalDuration = SqlCursorUtil.getColumnIndex(_stmt, "interval_duration")
                    val _columnIndexOfFlexDuration = SqlCursorUtil.getColumnIndex(_stmt, "flex_duration")
                    val _columnIndexOfRunAttemptCount = SqlCursorUtil.getColumnIndex(_stmt, "run_attempt_count")
                    val _columnIndexOfBackoffPolicy = SqlCursorUtil.getColumnIndex(_stmt, "backoff_policy")
                    val _columnIndexOfBackoffDelayDuration = SqlCursorUtil.getColumnIndex(_stmt, "backoff_delay_duration")
                    val _columnIndexOfLastEnqueueTime = SqlCursorUtil.getColumnIndex(_stmt, "last_enqueue_time")
                    val _columnIndexOfPeriodCount = SqlCursorUtil.getColumnIndex(_stmt, "period_count")
                    val _columnIndexOfGeneration = SqlCursorUtil.getColumnIndex(_stmt, "generation")
                    val _columnIndexOfNextScheduleTimeOverride = SqlCursorUtil.getColumnIndex(_stmt, "next_schedule_time_override")
                    val _columnIndexOfStopReason = SqlCursorUtil.getColumnIndex(_stmt, "stop_reason")
                    val _columnIndexOfRequiredNetworkType = SqlCursorUtil.getColumnIndex(_stmt, "required_network_type")
                    val _columnIndexOfRequiredNetworkRequest = SqlCursorUtil.getColumnIndex(_stmt, "required_network_request")
                    val _columnIndexOfRequiresCharging = SqlCursorUtil.getColumnIndex(_stmt, "requires_charging")
                    val _columnIndexOfRequiresDeviceIdle = SqlCursorUtil.getColumnIndex(_stmt, "requires_device_idle")
                    val _columnIndexOfRequiresBatteryNotLow = SqlCursorUtil.getColumnIndex(_stmt, "requires_battery_not_low")
                    val _columnIndexOfRequiresStorageNotLow = SqlCursorUtil.getColumnIndex(_stmt, "requires_storage_not_low")
                    val _columnIndexOfTriggerContentUpdateDelay = SqlCursorUtil.getColumnIndex(_stmt, "trigger_content_update_delay")
                    val _columnIndexOfTriggerMaxContentDelay = SqlCursorUtil.getColumnIndex(_stmt, "trigger_max_content_delay")
                    val _columnIndexOfContentUriTriggers = SqlCursorUtil.getColumnIndex(_stmt, "content_uri_triggers")
                    val _collectionTags = ArrayMap<String, ArrayList<String>>()
                    val _collectionProgress = ArrayMap<String, ArrayList<Data>>()
                    // First pass: each distinct id gets an empty list in both maps, so the later
                    // getValue lookups cannot miss; duplicate ids share one list.
                    while (_stmt.step()) {
                        val _tagsKey = _stmt.getText(_columnIndexOfId)
                        if (!_collectionTags.containsKey(_tagsKey)) {
                            _collectionTags.put(_tagsKey, ArrayList())
                        }
                        val _progressKey = _stmt.getText(_columnIndexOfId)
                        if (!_collectionProgress.containsKey(_progressKey)) {
                            _collectionProgress.put(_progressKey, ArrayList())
                        }
                    }
                    // Resetting rewinds the statement so the second loop reads the same rows from
                    // the start.
                    _stmt.reset()
                    // The tags and progress lists are filled for all collected ids in one call
                    // each, instead of one query per row.
                    dao.loadTags(connection, _collectionTags)
                    dao.loadProgress(connection, _collectionProgress)
                    val _result = ArrayList<WorkSpec.WorkInfoPojo>()
                    while (_stmt.step()) {
                        val _tmpId: String
                        if (_columnIndexOfId == -1) {
                            error("Missing value for a NON-NULL column 'id', found NULL value instead.")
                        } else {
                            _tmpId = _stmt.getText(_columnIndexOfId)
                        }
                        val _tmpState: WorkInfo.State
                        if (_columnIndexOfState == -1) {
                            error("Missing value for a NON-NULL column 'state', found NULL value instead.")
                        } else {
                            _tmpState = intToState((_stmt.getLong(_columnIndexOfState).toInt()))
                        }
                        val _tmpOutput: Data
                        if (_columnIndexOfOutput == -1) {
                            error("Missing value for a NON-NULL column 'output', found NULL value instead.")
                        } else {
                            val _tmp: ByteArray = _stmt.getBlob(_columnIndexOfOutput)
                            // The output column is stored as a serialized blob and rebuilt with
                            // Data.fromByteArray.
                            _tmpOutput = Data.fromByteArray(_tmp)
                        }
                        val _tmpInitialDelay: Long
                        if (_columnIndexOfInitialDelay == -1) {
                            _tmpInitialDelay = 0
                        } else {
                            _tmpInitialDelay = _stmt.getLong(_columnIndexOfInitialDelay)
                        }
                        val _tmpIntervalDuration: Long
                        if (_columnIndexOfIntervalDuration == -1) {
                            _tmpIntervalDuration = 0
                        } else {
                            _tmpIntervalDuration = _stmt.getLong(_columnIndexOfIntervalDuration)
                        }
                        val _tmpFlexDuration: Long
                        if (_columnIndexOfFlexDuration == -1) {
                            _tmpFlexDuration = 0
                        } else {
                            _tmpFlexDuration = _stmt.getLong(_columnIndexOfFlexDuration)
                        }
                        val _tmpRunAttemptCount: Int
                        if (_columnIndexOfRunAttemptCount == -1) {
                            _tmpRunAttemptCount = 0
                        } else {
                            // Integer columns are read as Long and truncated with toInt.
                            _tmpRunAttemptCount = (_stmt.getLong(_columnIndexOfRunAttemptCount).toInt())
                        }
                        val _tmpBackoffPolicy: BackoffPolicy
                        if (_columnIndexOfBackoffPolicy == -1) {
                            error("Missing value for a NON-NULL column 'backoff_policy', found NULL value instead.")
                        } else {
                            _tmpBackoffPolicy = intToBackoffPolicy((_stmt.getLong(_columnIndexOfBackoffPolicy).toInt()))
                        }
                        val _tmpBackoffDelayDuration: Long
                        if (_columnIndexOfBackoffDelayDuration == -1) {
                            _tmpBackoffDelayDuration = 0
                        } else {
                            _tmpBackoffDelayDuration = _stmt.getLong(_columnIndexOfBackoffDelayDuration)
                        }
                        val _tmpLastEnqueueTime: Long
                        if (_columnIndexOfLastEnqueueTime == -1) {
                            _tmpLastEnqueueTime = 0
                        } else {
                            _tmpLastEnqueueTime = _stmt.getLong(_columnIndexOfLastEnqueueTime)
                        }
                        val _tmpPeriodCount: Int
                        if (_columnIndexOfPeriodCount == -1) {
                            _tmpPeriodCount = 0
                        } else {
                            _tmpPeriodCount = (_stmt.getLong(_columnIndexOfPeriodCount).toInt())
                        }
                        val _tmpGeneration: Int
                        if (_columnIndexOfGeneration == -1) {
                            _tmpGeneration = 0
                        } else {
                            _tmpGeneration = (_stmt.getLong(_columnIndexOfGeneration).toInt())
                        }
                        val _tmpNextScheduleTimeOverride: Long
                        if (_columnIndexOfNextScheduleTimeOverride == -1) {
                            _tmpNextScheduleTimeOverride = 0
                        } else {
                            _tmpNextScheduleTimeOverride = _stmt.getLong(_columnIndexOfNextScheduleTimeOverride)
                        }
                        val _tmpStopReason: Int
                        if (_columnIndexOfStopReason == -1) {
                            _tmpStopReason = 0
                        } else {
                            _tmpStopReason = (_stmt.getLong(_columnIndexOfStopReason).toInt())
                        }
                        val _tmpRequiredNetworkType: NetworkType
                        if (_columnIndexOfRequiredNetworkType == -1) {
                            error("Missing value for a NON-NULL column 'required_network_type', found NULL value instead.")
                        } else {
                            _tmpRequiredNetworkType = intToNetworkType(
                                (_stmt.getLong(_columnIndexOfRequiredNetworkType).toInt())
                            )
                        }
                        val _tmpRequiredNetworkRequest: NetworkRequestCompat
                        if (_columnIndexOfRequiredNetworkRequest == -1) {
                            error("Missing value for a NON-NULL column 'required_network_request', found NULL value instead.")
                        } else {
                            val _tmp: ByteArray = _stmt.getBlob(_columnIndexOfRequiredNetworkRequest)
                            _tmpRequiredNetworkRequest = toNetworkRequest(_tmp)
                        }
                        val _tmpRequiresCharging: Boolean
                        if (_columnIndexOfRequiresCharging == -1) {
                            _tmpRequiresCharging = false
                        } else {
                            // SQLite has no Boolean type; any non-zero stored value counts as
                            // true.
                            _tmpRequiresCharging = ((_stmt.getLong(_columnIndexOfRequiresCharging).toInt()) != 0)
                        }
                        val _tmpRequiresDeviceIdle: Boolean
                        if (_columnIndexOfRequiresDeviceIdle == -1) {
                            _tmpRequiresDeviceIdle = false
                        } else {
                            _tmpRequiresDeviceIdle = ((_stmt.getLong(_columnIndexOfRequiresDeviceIdle).toInt()) != 0)
                        }
                        val _tmpRequiresBatteryNotLow: Boolean
                        if (_columnIndexOfRequiresBatteryNotLow == -1) {
                            _tmpRequiresBatteryNotLow = false
                        } else {
                            _tmpRequiresBatteryNotLow = ((_stmt.getLong(_columnIndexOfRequiresBatteryNotLow).toInt()) != 0)
                        }
                        val _tmpRequiresStorageNotLow: Boolean
                        if (_columnIndexOfRequiresStorageNotLow == -1) {
                            _tmpRequiresStorageNotLow = false
                        } else {
                            _tmpRequiresStorageNotLow = ((_stmt.getLong(_columnIndexOfRequiresStorageNotLow).toInt()) != 0)
                        }
                        val _tmpTriggerContentUpdateDelay: Long
                        if (_columnIndexOfTriggerContentUpdateDelay == -1) {
                            _tmpTriggerContentUpdateDelay = 0
                        } else {
                            _tmpTriggerContentUpdateDelay = _stmt.getLong(_columnIndexOfTriggerContentUpdateDelay)
                        }
                        val _tmpTriggerMaxContentDelay: Long
                        if (_columnIndexOfTriggerMaxContentDelay == -1) {
                            _tmpTriggerMaxContentDelay = 0
                        } else {
                            _tmpTriggerMaxContentDelay = _stmt.getLong(_columnIndexOfTriggerMaxContentDelay)
                        }
                        val _tmpContentUriTriggers: Set<Constraints.ContentUriTrigger>
                        if (_columnIndexOfContentUriTriggers == -1) {
                            error("Missing value for a NON-NULL column 'content_uri_triggers', found NULL value instead.")
                        } else {
                            val _tmp: ByteArray = _stmt.getBlob(_columnIndexOfContentUriTriggers)
                            _tmpContentUriTriggers = byteArrayToSetOfTriggers(_tmp)
                        }
                        // The constraint columns are gathered into one Constraints object, which
                        // the work-info object then holds in place of the separate fields.
                        val _tmpConstraints: Constraints
                        _tmpConstraints = Constraints(
                            _tmpRequiredNetworkRequest,
                            _tmpRequiredNetworkType,
                            _tmpRequiresCharging,
                            _tmpRequiresDeviceIdle,
                            _tmpRequiresBatteryNotLow,
                            _tmpRequiresStorageNotLow,
                            _tmpTriggerContentUpdateDelay,
                            _tmpTriggerMaxContentDelay,
                            _tmpContentUriTriggers
                        )
                        val _tmpTagsCollection: List<String>
                        val _tagsKey = _stmt.getText(_columnIndexOfId)
                        // getValue throws if the id is absent, but every id was added as a key in
                        // the first pass.
                        _tmpTagsCollection = _collectionTags.getValue(_tagsKey)
                        val _tmpProgress: List<Data>
                        val _progressKey = _stmt.getText(_columnIndexOfId)
                        _tmpProgress = _collectionProgress.getValue(_progressKey)
                        val _item: WorkSpec.WorkInfoPojo
                        _item = WorkSpec.WorkInfoPojo(
                            _tmpId,
                            _tmpState,
                            _tmpOutput,
                            _tmpInitialDelay,
                            _tmpIntervalDuration,
                            _tmpFlexDuration,
                            _tmpConstraints,
                            _tmpRunAttemptCount,
                            _tmpBackoffPolicy,
                            _tmpBackoffDelayDuration,
                            _tmpLastEnqueueTime,
                            _tmpPeriodCount,
                            _tmpGeneration,
                            _tmpNextScheduleTimeOverride,
                            _tmpStopReason,
                            _tmpTagsCollection,
                            _tmpProgress
                        )
                        _result.add(_item)
                    }
                    _result
                } finally {
                    // The statement is closed in finally, so it is released even when a missing
                    // non-null column raises an error partway through.
                    _stmt.close()
                }
            }
            // Registers a child saveable registry under the captured key from inside a disposable
            // effect and returns the object that undoes the registration on dispose.
            23 -> {
                val holder = first as SaveableHolder
                val registry = third as SaveableStateRegistry
                val effectScope = arg as DisposableEffectScope
                val registries = holder.registries
                val key = second
                // Any saved state under the key is dropped when the registry is registered, so it
                // is not handed out a second time, and the new registry is stored under the same
                // key.
                if (!registries.contains(key)) {
                    holder.savedStates.remove(key)
                    registries[key] = registry
                    RegistryDisposer(holder, key, registry)
                } else {
                    // A key that is already registered goes to the illegal-key handler and yields
                    // null instead of a disposer.
                    KeyErrors.illegalKey(key, "Key ", " was used multiple times ")
                    null
                }
            }
            // Builds menu entries from the data's components in list order; an indexed loop over
            // the size avoids creating an iterator.
            24 -> {
                val menuData = first as ContextMenuData
                val context = second as Context
                val session = third as ContextMenuSession
                val menu = arg as MenuScope
                val components = menuData.components
                val size = components.size
                for (i in 0 until size) {
                    val component = components[i]
                    when {
                        component is ContextMenuItem -> {
                            val leadingIcon =
                                if (component.leadingIcon == 0) {
                                    null
                                } else {
                                    composableLambdaInstance(-1930700965, true, ItemIcon(component))
                                }
                            menu.item(
                                label = ItemLabel(component),
                                leadingIcon = leadingIcon,
                                onClick = ItemClick(2, component, session),
                            )
                        }
                        component is ClassificationItem -> {
                            // Text classification items are added only on API level 28 and above;
                            // on older devices they are skipped, and any component of another type
                            // is ignored too.
                            if (Build.VERSION.SDK_INT >= 28) {
                                TextClassificationItems.textClassificationItem(menu, context, component)
                            }
                        }
                        component is ContextMenuSeparator -> menu.separator()
                    }
                }
                Unit
            }
            // Returns the API's Single for the product without subscribing; the string argument is
            // the product integration id, and the two captured strings follow it.
            25 -> {
                val provider = first as ProductApiProvider
                val firstText = second as String
                val secondText = third as String
                val productIntegrationId = arg as String
                // The provider's productApi value is read at each call and cast to ProductApi, so
                // a value of another type fails here.
                val productApi: ProductApi = (provider.productApi.value as ProductApi)
                productApi.getProductByProductIntegrationIdSingle(productIntegrationId, firstText, secondText)
            }
            // Binds an UPDATE-style statement: the encoded event state first, then each id in
            // iteration order, with the index growing by one per value.
            26 -> {
                val eventState = first as EventState?
                val ids = second as Collection<String>
                val queries = third as AnalyticsQueries
                val sqliteStatement = arg as SqlBinder
                // A null event state binds a null string; otherwise the database's adapter encodes
                // it.
                val encoded = eventState?.let { queries.database.eventStateAdapter.encode(it) as String }
                var idx = 0
                sqliteStatement.bindString(idx++, encoded)
                ids.forEach { sqliteStatement.bindString(idx++, it) }
                Unit
            }
            // Adds one lazy-list item per support topic, with the item key and content type
            // computed from each index by the two indexed mappers over the same list.
            27 -> {
                val topics = first as List<*>
                val onTopicClick = second as (Any?) -> Any?
                val palette = third as ColorPalette
                val scope: LazyListScope = arg as LazyListScope
                val keyDispatcher = FunctionDispatcher(11)
                val typeDispatcher = FunctionDispatcher(12)
                val size = topics.size
                val keyMapper = IndexedItemMapper(keyDispatcher, topics)
                val contentTypeMapper = IndexedListMapper(typeDispatcher, topics)
                // The content lambda holds the topic list, the click callback and the palette, so
                // every row is drawn from the same captured values.
                val content = composableLambdaInstance(802480018, true, SupportItemContent(topics, onTopicClick, palette))
                scope.items(size, keyMapper, contentTypeMapper, content)
                Unit
            }
            // Builds the engine's response data from an open HttpURLConnection; reading
            // responseCode makes the connection complete the request if it has not already done
            // so.
            28 -> {
                val callContext = first as CoroutineContext
                val requestData = second as HttpRequestData
                val requestTime = third as GMTDate
                val connection = arg as HttpURLConnection
                val responseCode = connection.responseCode
                val responseMessage = connection.responseMessage
                // The server's own reason phrase is kept when present, and otherwise the standard
                // description for the code is used.
                val status = if (responseMessage != null) {
                    HttpStatusCode(responseCode, responseMessage)
                } else {
                    HttpStatusCode.fromValue(responseCode)
                }
                val coreResponse: ByteReadChannel = connection.content(responseCode, callContext)
                val headerFields = connection.headerFields
                val leftKeysMap = LinkedHashMap<String, List<String>>()
                for (e in headerFields.entries) {
                    val key = e.key
                    // HttpURLConnection lists the status line under a null key; it is mapped to an
                    // empty name and then removed by the blank filter below.
                    val lowField = if (key != null) {
                        key.lowercase(Locale.getDefault())
                    } else {
                        ""
                    }
                    // Names are lower-cased with the default locale; if two headers differ only by
                    // case, the later entry replaces the earlier one.
                    leftKeysMap.put(lowField, e.value)
                }
                // Header names that are blank after lower-casing are dropped
                val filteredHeaders = leftKeysMap.filter { !it.key.isBlank() }
                // The version is always reported as HTTP/1.1, whatever the connection used.
                val proto = HttpProtocolVersion.HTTP_1_1
                val headersObj = HeadersImpl(filteredHeaders)
                // Requests that carry a response adapter attribute are not served: the
                // unsupported-adapter handler is called and the result is null.
                val hasAttr = requestData.attributes.getOrNull(ResponseAdapterAttributeKey) != null
                if (!hasAttr) {
                    HttpResponseData(status, requestTime, headersObj, proto, coreResponse, callContext)
                } else {
                    ResponseErrors.unsupportedAdapter()
                    null
                }
            }
            else -> {
                // Fills the assembly-started event builder from the product data, the process id
                // and the optional access key ids.
                val productData = first as AnalyticsProductData
                val assemblyProcessId = second as String
                val secureAccessKeyIds = third as List<*>?
                val builder = arg as AssemblyStartedEventBuilder
                builder.productId(productData.productId)
                builder.assemblyVersion(productData.assemblyVersion)
                builder.productIntegrationId(productData.productIntegrationId)
                builder.assemblyProcessId(assemblyProcessId)
                builder.procedureId(productData.procedureId)
                // The manufacturer and model integration ids are set only when present, so the
                // builder keeps its default for a missing one.
                productData.manufacturerIntegrationId?.let { id -> builder.manufacturerIntegrationId(id) }
                productData.modelIntegrationId?.let { id -> builder.modelIntegrationId(id) }
                builder.modelNumber(productData.modelNumber)
                // Access key ids are added only when the list is neither null nor empty.
                if (!secureAccessKeyIds.isNullOrEmpty()) {
                    builder.secureAccessKeyIds(secureAccessKeyIds)
                }
                Unit
            }
        }
    }
}
