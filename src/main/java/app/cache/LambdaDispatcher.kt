/*
 * Packs many small single-argument functions into one callable object: each instance holds one
 * captured value and a branch number, and `invoke` runs the body chosen by that number. Each
 * branch casts `capturedFirst` and the argument to the types it needs, then either returns a
 * computed value or does a side effect and returns `Unit`. A branch number with no matching case
 * falls through to the final callback-storing branch.
 */
package app.cache

import accessories.ui.relatedAccessoriesViewLambda8
import androidx.compose.runtime.l2_2
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.accessories2.AccessoriesViewModel
import app.accessories2.RelatedAccessoriesListState
import app.accessory3.IxveNoListState
import app.accessory3.IxveNoViewModel
import app.accessory4.AccessoryManager
import app.accesskey.toAccessKeyDBO
import app.callbacks2.CallbackHolder
import app.coroutines.AccountDialogFragment
import app.coroutines.FocusBoundsObserver
import app.coroutines.OffsetCalculator
import app.coroutines.SwitchLambda
import app.crashreport.AppLogger
import app.crashreport.AppLoggers
import app.crashreport.DefaultAppLogger
import app.guides.adapter.ProductGroupAdapter
import app.notification.NotificationMapper
import pd.Notification
import app.support.TermsOfUseRepository
import app.tokens.TokenActualGroupModel
import app.ui.base.BaseFragment
import app.ui.base.RenderModel
import androidx.compose.ui.geometry.Offset
import brands.BrandsPresenterImpl
import brands.CancellationException2
import com.galvelio.mobile.screen.player.ModelPlayerInfo
import com.galvelio.mobile.utils.jumping.JumpingBetweenProjectsHandler
import jz.HexFormatter
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import model.accesskey.AccessKeyEntity
import okhttp3.ResponseBody
import okio.ForwardingFileSystem
import okio.Path
import pritaza.StarRatingDialog
import pritaza.StarRatingEvent
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntOffset
import screen.AccessKeyClickListener
import sorting.ItemSorter
import termsofuse.TermsOfUseDownloader
import termsofuse.TermsOfUseEntity
import x6.ResultCallback
import java.io.File
import java.io.IOException
import kotlin.math.roundToInt

/**
 * Runs one of several lambda bodies, chosen by [switchId], with [capturedFirst] as the captured value.
 */
class LambdaDispatcher(
  @JvmField val capturedFirst: Any?,
  @JvmField val switchId: Int
) : (Any?) -> Any? {

  /**
   * Stores the edit command as the captured value and selects branch 24, which formats commands
   * for a list where this one is marked.
   */
  constructor(
    failedCommand: EditCommand,
    editProcessor: k3.m_2
  ) : this(failedCommand, 24)

  /**
   * Stores the directory as the captured value and selects branch 3, the download-to-file branch.
   */
  constructor(
    downloader: TermsOfUseDownloader,
    directory: File
  ) : this(directory, 3)

  /**
   * A captured value or argument of the wrong type for the selected branch throws
   * `ClassCastException` at the cast. No branch checks the types first.
   */
  override fun invoke(p1: Any?): Any? {
    when (switchId) {
      0 -> {
        val diskLruCache = capturedFirst as DiskLruCache2
        val exception = p1 as IOException
        // Branch 0 only sets the cache's `failed` flag and ignores the details of the exception.
        diskLruCache.failed = true
        return Unit
      }
      1 -> {
        val value = capturedFirst as Boolean
        return value
      }
      2 -> {
        val entity = capturedFirst as TermsOfUseEntity
        val body = p1 as ResponseBody
        // Pairs the entity with the response body, which is the `Pair` shape that branch 3
        // destructures.
        return h00.b0_2.just(entity to body)
      }
      3 -> {
        val path = capturedFirst as File
        val pair = p1 as Pair<TermsOfUseEntity, ResponseBody>
        val (termsOfUseEntity, second) = pair
        // The file is named by the entity's `tokenId` inside the captured directory; for example,
        // directory `/data/tos` and tokenId `42` give `/data/tos/42`.
        val tosFile = File("$path${File.separator}${termsOfUseEntity.tokenId}")
        val buffer = ByteArray(4096)
        var filePath: String?
        try {
          second.byteStream().use { src ->
            tosFile.outputStream().use { o ->
              while (true) {
                // `read` returns -1 at end of stream. Any other count is written as is, so a short
                // read copies only the bytes actually read.
                val bytes = src.read(buffer)
                if (bytes == -1) break
                o.write(buffer, 0, bytes)
              }
              o.flush()
              val biltLogger: AppLogger = AppLoggers.biltLogger
              (biltLogger as DefaultAppLogger).d("file path: ${tosFile.path}")
              // `filePath` is set only after the whole body is copied and flushed. An
              // `IOException` from opening, reading or writing sends control to the catch block
              // and leaves it null.
              filePath = tosFile.path
            }
          }
        } catch (e: IOException) {
          filePath = null
        }

        // On failure the entity is passed on unchanged, so `fileDir` keeps whatever value it had
        // before.
        val tos2 = if (filePath != null) {
          termsOfUseEntity.copy(fileDir = filePath)
        } else termsOfUseEntity
        return h00.b0_2.just(tos2)
      }
      4 -> {
        val focusBoundsObserver = capturedFirst as FocusBoundsObserver
        val coordinates = p1 as LayoutCoordinates
        // Forwards the new layout coordinates straight to the observer's bounds listener.
        focusBoundsObserver.boundsListener.onFocusBoundsChanged(coordinates)
        return Unit
      }
      5 -> {
        val offsetCalculator = capturedFirst as OffsetCalculator
        val offset = p1 as Offset
        // Combines the calculator's own source and offset with the incoming offset and returns the
        // result.
        return offsetCalculator.calculate(
            offsetCalculator.source,
            offset,
            offsetCalculator.offset
        )
      }
      6 -> {
        val arg = capturedFirst as a2.o_2
        arg.clearFocus()
        return Unit
      }
      7 -> {
        val arg = capturedFirst as ProductGroupAdapter
        val token = p1 as TokenActualGroupModel
        (arg.productClickListener as AccessKeyClickListener)
            .onTokenDeleteClick(token)
        return Unit
      }
      8 -> {
        val listener = capturedFirst as ForwardingFileSystem
        val pathRef = p1 as Path
        // Passes the path to `onPathResult`, tagged with the name of the operation that produced
        // it.
        return listener.onPathResult(pathRef, "listRecursively")
      }
      9 -> {
        val arg = capturedFirst as ModelPlayerInfo
        val info = p1 as ModelPlayerInfo
        return JumpingBetweenProjectsHandler.matchesProductId(arg, info)
      }
      10 -> {
        val arg = capturedFirst as BaseFragment
        val renderModel = p1 as RenderModel
        arg.render(renderModel)
        return Unit
      }
      11 -> {
        val arg = capturedFirst as CancellationException2
        val brands = p1 as List<app.playlist.model.Product>
        (arg as BrandsPresenterImpl).onSuccess(brands)
        return Unit
      }
      12 -> {
        val arg = capturedFirst as TermsOfUseRepository
        val accessKey = p1 as AccessKeyEntity
        return arg.dao.updateTermsOfUseByAccessKey(accessKey.toAccessKeyDBO())
      }
      13 -> {
        val arg = capturedFirst as IxveNoViewModel
        val listState = p1 as IxveNoListState
        // Replaces the list state's content with the cached data for this view model's integration
        // id; the other state fields come from `copy`.
        return listState.copy(
            AccessoryManager.getCachedIxveNo(
                arg.productIntegrationId
            )
        )
      }
      14 -> {
        val arg = capturedFirst as Notification
        return NotificationMapper.toNotificationDetailsState(arg)
      }
      15 -> {
        val byteReadChannel = capturedFirst as io.ktor.utils.io.n_2
        val th = p1 as Throwable?
        if (th != null && !byteReadChannel.isClosedForWrite) {
          byteReadChannel.cancel(th)
        }
        return Unit
      }
      16 -> {
        val collection = capturedFirst as AbstractCollection<*>
        val element = p1
        // The identity check stops a collection that contains itself from recursing forever when
        // it is converted to a string.
        return if (element === collection) "(this Collection)" else element.toString()
      }
      17 -> {
        val map = capturedFirst as AbstractMap<*, *>
        val entry = p1 as Map.Entry<*, *>
        val key = entry.key
        // Both key and value get the same self-reference guard; for example, key `a` with value
        // `1` renders as `a=1`.
        return "${(if (key === map) "(this Map)" else key.toString())}=${(if (entry.value === map) "(this Map)" else entry.value.toString())}"
      }
      18 -> {
        val arg = capturedFirst as j3.c0_2
        val request = p1 as j3.r1_2
        val typefaceRequest = request.copy(null)
        // Looks up the copied request in the cache, using a `SwitchLambda` with branch 16 as the
        // compute function for a miss, and returns the entry's value.
        return arg.c.runCached(
            typefaceRequest,
            SwitchLambda(
                16,
                arg,
                typefaceRequest
            )
        ).value
      }
      19 -> {
        val arg = capturedFirst as l2_2
        val offset = p1 as Offset
        // Calls the related-accessories lambda with the captured state and a fixed 0f.
        relatedAccessoriesViewLambda8(arg, 0f)
        return Unit
      }
      20 -> {
        val arg = capturedFirst as AccountDialogFragment
        val offset = arg.requireOffset()
        // Rounds the horizontal offset to the nearest integer and pins y to 0; for example, 12.6
        // gives `IntOffset(13, 0)`.
        return IntOffset(offset.roundToInt(), 0)
      }
      21 -> {
        val arg = capturedFirst as StringBuilder
        val byte = p1 as Byte
        // Appends one byte's hex text per call, so calling it over a byte array builds the full
        // hex string in order.
        arg.append(HexFormatter.toHexString(byte))
        return Unit
      }
      22 -> {
        val arg = capturedFirst as k0.e0_2
        val index = p1 as Int
        return arg.getAndMeasure(index)
      }
      23 -> {
        val lazyListConfig = capturedFirst as k0.v0_2
        val f = p1 as Float
        // Negates both the input and the output of `onScroll`; for example, f = 5 calls
        // `onScroll(-5)`, and a return of -3 becomes 3.
        return -lazyListConfig.onScroll(-f)
      }
      24 -> {
        val editCommand = capturedFirst as EditCommand
        val arg1 = p1 as EditCommand
        // The captured command gets a " > " prefix and every other command gets three spaces, so
        // the lines stay aligned. Text commands report only the length of their text, not the text
        // itself.
        return "${(if (editCommand === arg1) " > " else "   ")}${
          when (arg1) {
            is CommitTextCommand -> {
              "CommitTextCommand(text.length=${arg1.text.length}, " +
                  "newCursorPosition=${arg1.newCursorPosition})"
            }
            is SetComposingTextCommand -> {
              "SetComposingTextCommand(text.length=${arg1.text.length}, " +
                  "newCursorPosition=${arg1.newCursorPosition})"
            }
            is k3.v0_2 -> arg1.toString()
            is k3.i_2 -> arg1.toString()
            is k3.j_2 -> arg1.toString()
            is k3.x0_2 -> arg1.toString()
            is k3.q_2 -> arg1.toString()
            is k3.h_2 -> arg1.toString()
            else -> "Unknown EditCommand: ${arg1::class.simpleName ?: "{anonymous EditCommand}"}"
          }
        }"
      }
      25 -> {
        val arg = capturedFirst as AccessoriesViewModel
        val listState = p1 as RelatedAccessoriesListState
        return listState.copy(
            ItemSorter.sortByMarkedThenByName(
                AccessoryManager.getCachedAccessoriesForStep(
                    arg.accessoryKey, arg.minItems,
                    arg.maxItems
                )
            )
        )
      }
      26 -> {
        val arg = capturedFirst as StarRatingDialog
        val event = p1 as StarRatingEvent
        with(StarRatingDialog.Companion) {
          // The content is returned only the first time; an event already handled yields null, so
          // no result is sent and the dialog stays open.
          event.getContentIfNotHandledOrReturnNull()
              ?.let { lastStarRate ->
                arg.setFragmentResult(
                    "DIALOG_STARS_LISTENER_KEY", bundleOf(
                    "DIALOG_STARS_RATING_RESULT_KEY" to lastStarRate
                )
                )
                // Dismisses only after the rating result has been posted under the listener key.
                arg.dismiss()
              }
        }
        return Unit
      }
      27 -> {
        val lazyLineLayout = capturedFirst as l0.w0_2
        val index = p1 as Int
        // Maps an item index to the index of the line that holds it.
        return lazyLineLayout.getLineIndexOfItem(index)
      }
      28 -> {
        val gridCells = capturedFirst as l0.d1_2
        // Uses the same negate-in, negate-out scroll handling as branch 23.
        val value = -(p1 as Float)
        return -gridCells.onScroll(value)
      }
      else -> {
        // Reached by every branch number not matched above. It replaces the holder's callback with
        // the given one and returns `Unit`.
        val holder = capturedFirst as CallbackHolder
        val callback = p1 as ResultCallback
        holder.callback = callback
        return Unit
      }
    }
  }
}
