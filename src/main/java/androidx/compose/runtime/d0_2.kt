/*
 * Routes each two-argument callback to one of 24 handlers chosen by the integer u, casting the
 * stored target v and both arguments to the types that handler expects. Most cases forward the
 * arguments to a method or listener on the target and return Unit. A few do real work: collecting
 * changed snapshot objects under a lock and resuming a waiting continuation, sending a changed set
 * into a channel, checking that a flow is collected from one coroutine, and queueing notification
 * sets with a compare-and-set loop. Since u is a fixed val, one instance always runs the same
 * case.
 */
package androidx.compose.runtime

import accessories.relatedAccessoriesScrollX
import accessories.setRelatedAccessoriesScrollX
import screen.AccessKeysScreen
import actions.IndexedAction
import android.graphics.RectF
import android.os.Bundle
import b50.transitiveCoroutineParent
import c2.toComposeRect
import com.galvelio.mobile.screen.base.InstructionFragment
import com.galvelio.mobile.screen.registration.RegisteredFragment
import com.galvelio.mobile.screen.search.bybrand.SearchByBrandPresenter
import com.galvelio.mobile.screen.search.model.SearchResult
import crashreport.Loggers
import api.dto.ProductRootDTO
import java.net.HttpURLConnection
import kotlin.jvm.internal.Ref
import app.productinfo.ModelNumberAdapter
import app.productinfo.OverviewItemAdapter
import app.productinfo.RegistrationUniversalAdapter
import app.mystuff.removal.DeletionDialogController
import util.runtimeError
import x40.launch

/**
 * Dispatches two-argument callbacks to the target held in [v], selected by [u].
 */
class d0_2(@JvmField val v: Any?, @JvmField val u: Int) :
    (Any?, Any?) -> Any? {

    /**
     * Each cast throws ClassCastException if v, p1 or p2 does not have the type its case expects,
     * so callers must pair each u with matching arguments; any u outside 0 to 22 falls through to
     * the logging case.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (u) {
            0 -> {
                // Case 0 dispatches on the runtime type of p2: a p_2 goes to releasing, a t4_2 to
                // forgetting, and an a4_2 has release called on it. The checks are independent, so
                // a value of several of these types gets each action, and any other value is
                // ignored.
                val nodeToInsert = v as r4_2
                val compositeKeyHashCode = p1 as Int
                val pending = p2
                if (pending is p_2) {
                    nodeToInsert.releasing(pending)
                }
                if (pending is t4_2) {
                    nodeToInsert.forgetting(pending)
                }
                if (pending is a4_2) {
                    pending.release()
                }
                return Unit
            }
            1 -> {
                val registry = v as m4_2
                val changed = p1 as Set<*>
                p2 as s1.n_2
                // The check-and-collect step runs under registry.c, while the let after the block
                // resumes the returned continuation, so the resume happens with the lock already
                // released.
                return synchronized(registry.c) {
                    // Changes are recorded only when registry.u is at Idle or a later state in its
                    // ordering; otherwise the block yields null and nothing is resumed.
                    if (registry.u.value >= g4_2.Idle) {
                        val pending = registry.h
                        if (changed is k1.i_2<*>) {
                            // Walks the occupied slots of the backing scatter set.
                            val scatterSet = changed.set
                            val elements = scatterSet.b
                            val metadata = scatterSet.a
                            // Metadata is read as 64-bit words of eight one-byte slots, and
                            // lastIndex is the last word visited, so an array of size 1 or less
                            // skips the walk entirely.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    // The mask test screens each whole word before any per-byte
                                    // work is done on it.
                                    if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // count is 8 for every word before lastIndex and 7 for the
                                        // last one: with lastIndex 1, i = 0 gives (0 - 1).inv()
                                        // ushr 31 = 0, while i = 1 gives (0).inv() ushr 31 = 1. A
                                        // count other than 8 then ends the walk.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            // Only a low byte below 128 counts as an occupied
                                            // slot; the shift by 8 further down moves the next
                                            // slot's byte into place.
                                            if ((slot and 0xffL) < 128L) {
                                                // Slot j of word i maps to element 8i + j, so word
                                                // 2, slot 3 reads elements[19].
                                                val element = elements[(i shl 3) + j]
                                                // Any element that is not an s1.p0_2 is recorded; an
                                                // s1.p0_2 is recorded only when isReadIn(s1.k_2(1))
                                                // holds.
                                                if (element !is s1.p0_2 ||
                                                    element.isReadIn(s1.k_2(1))
                                                ) {
                                                    pending.add(element)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            // Plain sets go through the same filter by ordinary iteration.
                            for (element in changed) {
                                if (element is s1.p0_2 && !element.isReadIn(s1.k_2(1))) {
                                    continue
                                }
                                pending.add(element)
                            }
                        }
                        // The block's value is this result, and a non-null result is resumed with
                        // success once the lock is released.
                        registry.b()
                    } else {
                        null
                    }
                }
                    ?.let { it.resumeWith(Result.success(Unit)) }
                    ?: Unit
            }
            2 -> {
                val id = v as z40.m_2<Set<*>>
                val changed = p1 as Set<*>
                val flags = p2 as s1.n_2
                // Case 2 forwards the whole changed set, not single elements, as soon as one
                // element passes the filter with s1.k_2(4). The early return ends the walk at the
                // first match, so the set is sent at most once per call.
                if (changed is k1.i_2<*>) {
                    // Walks the occupied slots of the backing scatter set.
                    val scatterSet = changed.set
                    val elements = scatterSet.b
                    val metadata = scatterSet.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val element = elements[(i shl 3) + j]
                                        if (element !is s1.p0_2 ||
                                            element.isReadIn(s1.k_2(4))
                                        ) {
                                            id.trySend(changed)
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                } else {
                    // When no element qualifies, the call returns without sending anything.
                    if (!changed.any {
                            it !is s1.p0_2 ||
                                it.isReadIn(s1.k_2(4))
                        }
                    ) {
                        return Unit
                    }
                    id.trySend(changed)
                }
                return Unit
            }
            3 -> {
                val result = v as b50.n0_2
                var count = p1 as Int
                val context = p2 as n10.m_2
                // Case 3 handles one coroutine context element per call, with p1 carrying the
                // running count.
                val key = context.key
                val oldValue = result.v.get(key)
                if (key !== x40.n2_2.u) {
                    // For ordinary keys, an element identical to the one stored in result.v under
                    // the same key adds 1, while a mismatch sets the count to Int.MIN_VALUE. For
                    // example, counts 0 and 1 with matching elements give 1 and 2, but one
                    // mismatch gives -2147483648.
                    count = if (context !== oldValue) Int.MIN_VALUE
                    else count + 1
                } else {
                    // For the key x40.n2_2.u, the element is treated as a job. The value
                    // transitiveCoroutineParent returns for it must be the stored job itself, or
                    // the call fails with the flow-invariant message.
                    val oldJob = oldValue as x40.o2_2?
                    val oldChild = (context as x40.o2_2?).transitiveCoroutineParent(oldJob)
                    if (oldChild !== oldJob) {
                        error(
                            "Flow invariant is violated:\n" +
                                "\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of $oldChild, expected child of $oldJob.\n" +
                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // Only a non-null stored job adds 1 to the count.
                    if (oldJob != null) {
                        count++
                    }
                }
                return count
            }
            4 -> {
                // Cases 4 to 6 pass the target and both arguments unchanged to a static handler on
                // the target's class and return that handler's result.
                val fragment = v as InstructionFragment
                val link: String = p1 as String
                val metadata: Bundle? = p2 as Bundle?
                return InstructionFragment.onSendLinkResult(fragment, link, metadata)
            }
            5 -> {
                val fragment = v as RegisteredFragment
                val confirmValue = p1 as Boolean
                val accountId = p2 as String?
                return RegisteredFragment.onConfirmResult(fragment, confirmValue, accountId)
            }
            6 -> {
                val searchByBrandPresenter = v as SearchByBrandPresenter
                val searchResult = p1 as SearchResult
                val error = p2 as Throwable?
                return SearchByBrandPresenter.finishSearchWithError(searchByBrandPresenter, searchResult, error)
            }
            7 -> {
                val context = v as Ref.FloatRef
                val change = p1 as o2.g0_2
                val overSlop = p2 as Float
                // The change is consumed before overSlop is stored, and the FloatRef lets the
                // caller read the slop value after this lambda returns.
                change.consume()
                context.element = overSlop
                return Unit
            }
            8 -> {
                val dragSettler = v as e0.o4_2
                val velocity = p1 as Float
                val otherVelocity = p2 as Float
                // The settle runs in a launched coroutine, so true is returned at once, before the
                // settle finishes.
                dragSettler.coroutineScope.launch(
                    block = e0.m4_2(dragSettler, velocity, otherVelocity, null) as suspend x40.s0_2.() -> Unit
                )
                return true
            }
            9 -> {
                val calculate = v as f3.f1_2
                val rect1 = p1 as RectF
                val rect2 = p2 as RectF
                // Both Android RectF values are converted to Compose rects before the inclusion
                // check.
                return calculate.isIncluded(rect1.toComposeRect(), rect2.toComposeRect())
            }
            10 -> {
                val controller = v as DeletionDialogController
                val key = p1 as String
                val arguments = p2 as Bundle
                // A missing result flag reads as false, so the removal provider is then told the
                // user did not confirm.
                val didUserConfirm=arguments.getBoolean("DIALOG_DELETION_RESULT_KEY",false)
                controller.roamingRemovalProvider.invoke(didUserConfirm)
                return Unit
            }
            11 -> {
                val align = v as v1.g_2
                val size = p1 as s3.y_2
                val layoutDirection = p2 as s3.a0_2
                // Aligning a zero size inside size gives the aligned point within size for the
                // layout direction.
                return align.align(s3.y_2.Zero, size, layoutDirection)
            }
            12 -> {
                val state = v as l2_2
                val change = p1 as o2.g0_2
                val overSlop = p2 as Float
                // overSlop is added to the current scroll offset, so 120 plus 15 becomes 135;
                // unlike case 7, the change is not consumed.
                setRelatedAccessoriesScrollX(state, relatedAccessoriesScrollX(state) + overSlop)
                return Unit
            }
            13 -> {
                val builder = v as jz.u0_2
                val name = p1 as String
                val values = p2 as List<String>
                // Every value in values is appended under name to the builder's encoded
                // parameters; case 19 does the same directly on a qz.f0_2 builder.
                builder.encodedParameters.appendAll(name, values)
                return Unit
            }
            14 -> {
                // Only the progress indicators are hidden, and response and throwable are not
                // inspected; a null tokenListAdapter makes this do nothing.
                val fragment = v as AccessKeysScreen
                val response = p1 as ProductRootDTO?
                val throwable = p2 as Throwable?
                fragment.tokenListAdapter?.hideProgressInAllChildren()
                return Unit
            }
            15 -> {
                val controller = v as p0.v2_2
                val change = p1 as o2.g0_2
                val dragDistance = p2 as b2.h_2
                // Only the drag distance is passed on, and the pointer change is neither used nor
                // consumed.
                controller.onDrag(dragDistance)
                return Unit
            }
            16 -> {
                // Cases 16 to 18 forward the clicked string and its position unchanged to the
                // adapter's click listener.
                val model = v as ModelNumberAdapter
                val product = p1 as String
                val productPosition = p2 as Int

                model.onItemClickListener.invoke(product, productPosition)
                return Unit
            }
            17 -> {
                val group = v as OverviewItemAdapter
                val product = p1 as String
                val productPosition = p2 as Int
                group.onItemClick.invoke(product, productPosition)
                return Unit
            }
            18 -> {
                val group = v as RegistrationUniversalAdapter
                val product = p1 as String
                val productPosition = p2 as Int

                group.onItemClick.invoke(product, productPosition)
                return Unit
            }
            19 -> {
                val builder = v as qz.f0_2
                val name = p1 as String
                val values = p2 as List<String>
                builder.appendAll(name, values)
                return Unit
            }
            20 -> {
                val registry = v as r1.r_2<Any?, Any>
                val key = p1 as r1.v_2
                val value = p2 as o2_2<*>?
                return if (value is s1.a0_2<*>) {
                    // Only the inner value of an s1.a0_2 is saved. A non-null save result is
                    // wrapped in a new mutable state with the original policy, while a null save
                    // result stays null.
                    val restored = registry.save(key, value.value)
                    restored?.let {
                        val policy = value.policy as y5_2<Any?>
                        mutableStateOf(it, policy)
                    }
                } else {
                    // Any other state type reaches runtimeError with the saver message.
                    runtimeError(
                        "If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()"
                    )
                    null
                }
            }
            21 -> {
                val snapshotList = v as s1.h0_2
                val set = p1 as Set<*>
                val flags = p2 as s1.n_2
                // A compare-and-set retry loop reads snapshotList.b, builds the next value and
                // retries whenever another thread changed b first, so concurrent notifications are
                // all kept.
                while (true) {
                    val oldValue = snapshotList.b.get()
                    // The first notification stores set A itself, the second makes [A, B] and a
                    // third gives [A, B, C]; any other stored type fails with an error.
                    val newValue = when (oldValue) {
                        null -> set
                        is Set<*> -> listOf(oldValue, set)
                        is List<*> -> oldValue + listOf(set)
                        else -> composeRuntimeError("Unexpected notification")
                    }
                    if (snapshotList.b.compareAndSet(oldValue, newValue)) {
                        break
                    }
                }
                // When a() returns true, an IndexedAction for snapshotList with code 21 is passed
                // to a.
                if (snapshotList.a()) {
                    snapshotList.a.invoke(IndexedAction(snapshotList, 21))
                }
                return Unit
            }
            22 -> {
                val connection = v as HttpURLConnection
                val key = p1 as String
                val value = p2 as String
                // addRequestProperty adds the value alongside any existing values for the key
                // instead of replacing them.
                connection.addRequestProperty(key, value)
                return Unit
            }
            else -> { // 23
                val dataBundle = v as Bundle
                val data = p1 as Bundle
                val event = p2 as String
                // The log line names the event together with the stored bundle v.
                Loggers.getBiltLogger()
                    .d("FA trackScreen: event - $event; data - $dataBundle")
                return Unit
            }
        }
    }
}
