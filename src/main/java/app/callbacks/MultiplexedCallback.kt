package app.callbacks

import account.SignUpDialogFragment
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentResultListener
import api.dto.PurchaseDto
import app.download2.ProgressListener
import app.geolocation.CallbackDispatcher
import partslist.PartsListViewHolder
import app.product2.SearchDto
import app.receipts2.ReceiptDetailsFragment
import app.receipts2.ReceiptNameEvent
import app.registration.RegistrationFragment
import app.ui.binding.ReceiptInfoBinding
import app.ui.listeners.ClickListener
import com.galvelio.database.dao.access_key.AccessKeyDBO
import com.galvelio.database.dao.access_key.AccessKeyDaoImpl
import com.galvelio.database.dao.geolocation.GeoDBO
import com.galvelio.database.dao.geolocation.GeolocationDaoImpl
import com.galvelio.database.dao.player_ui_config.PlayerUiConfigDBO
import com.galvelio.database.dao.player_ui_config.PlayerUiConfigDaoImpl
import com.galvelio.database.dao.product_analytics_info.ProductAnalyticsInfoDaoImpl
import com.galvelio.database.dao.terms_of_use.TermsOfUseDBO
import com.galvelio.database.dao.terms_of_use.TermsOfUseDaoImpl
import com.galvelio.mobile.R
import com.galvelio.mobile.activities.smart.SPDocumentActivity
import com.galvelio.mobile.screen.search.utils.setSecuredIdsAndNotify
import com.galvelio.mobile.service.download.ProductDownloadWorker
import com.galvelio.mobile.utils.DialogUtils
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import io.grpc.ManagedChannel
import io.grpc.MethodDescriptor
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.PriorityQueue
import p0.s4_2

// Shared callback object; [kind] selects which behaviour each callback method runs.
class MultiplexedCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val argument: Any
) : Continuation<Any?, Any?>, h00.e0_2<Any>, h00.e_2, ClickListener, cw.a_2<Any?>, s4_2,
    zv.w_2<Any?>, ProgressListener, FragmentResultListener {

    /**
     * Runs the Task continuation for the branch picked by kind: 0, 9, 10 and 11 each have their
     * own branch, and every other kind falls into the channel-call branch. Its return value
     * becomes the result of the continuation. Kinds 0 and 10 hand back the incoming task itself,
     * so later stages see that same task.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (this.kind) {
            0 -> {
                val owner = target as b6.b_2
                val key = argument as String
                // The key is removed while holding owner's monitor, so the removal cannot
                // interleave with other code that locks owner. The task is then returned unchanged
                // whether it succeeded or failed.
                synchronized(owner) {
                    (owner.b as x.g_2<*, *>).remove(key)
                    task
                }
            }
            9 -> {
                // Passes 0L and the argument map on to nw.j_2.b and returns whatever it produces.
                return (target as nw.j_2).b(task, 0L, argument as HashMap<*, *>)
            }
            10 -> {
                val fetchHandler = target as nw.j_2
                val fetchTime = argument as Date
                // Only this branch writes last_fetch_time_in_millis. A failed fetch updates the
                // status alone and leaves the previous time in place.
                if (task.isSuccessful) {
                    val meta = fetchHandler.h
                    // Each edit is made under meta.b's lock, and apply() queues the write to disk
                    // asynchronously.
                    synchronized(meta.b) {
                        meta.a.edit()
                            .putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", fetchTime.time)
                            .apply()
                    }
                } else {
                    val exception = task.exception
                    // A failed task with no exception writes nothing at all. Otherwise the status
                    // becomes 2 when the exception is an mw.i_2 and 1 for any other exception.
                    if (exception != null) {
                        val throttled = exception is mw.i_2
                        val meta = fetchHandler.h
                        if (!throttled) {
                            synchronized(meta.b) {
                                meta.a.edit().putInt("last_fetch_status", 1).apply()
                            }
                        } else {
                            synchronized(meta.b) {
                                meta.a.edit().putInt("last_fetch_status", 2).apply()
                            }
                        }
                    }
                }
                task
            }
            11 -> {
                // Handles the outcome of opening the streaming HTTP connection. A 200 response
                // starts listening on the stream. The finally block decides whether to schedule
                // another attempt or report an error, and the connection fields are cleared
                // afterwards.
                val client = target as nw.o_2
                val connectionTask = argument as Task<*>
                val errorCode = mw.g_2.CONFIG_UPDATE_STREAM_ERROR
                val clock = client.p

                // responseCode stays null when the connection task failed or reading the code
                // threw. The retry check below treats that null as retryable.
                var responseCode: Int? = null
                var connection: InputStream? = null
                var inputStream: InputStream? = null

                try {
                    if (connectionTask.isSuccessful) {
                        val value = connectionTask.result as HttpURLConnection
                        client.f = value
                        connection = value.inputStream
                        inputStream = value.errorStream
                        val code = value.responseCode
                        responseCode = code
                        if (code == 200) {
                            // On HTTP 200, client.c is set to 8 under client's lock before
                            // auto-fetch starts and listening on the stream begins.
                            synchronized(client) { client.c = 8 }
                            client.q.c(0, nw.q_2.f)

                            val autoFetcher = client.startAutoFetch(value)
                            client.g = autoFetcher
                            autoFetcher.listenForNotifications()
                        }
                    } else {
                        // Wrapping the task failure in an IOException sends it through the same
                        // catch and finally path as a read failure, with responseCode left null.
                        throw IOException(connectionTask.exception)
                    }
                } catch (e: IOException) {
                    // The IOException is not rethrown here. The finally block decides what happens
                    // next.
                    if (client.e) {
                        synchronized(client) { client.c = 8 }
                    } else {
                        Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e)
                    }
                } finally {
                    // Both streams are closed on every exit path. Then client.b is cleared under
                    // client's lock.
                    client.closeRealtimeHttpConnection(connection, inputStream)
                    synchronized(client) { client.b = false }

                    // For example, a failed connection task leaves responseCode null, so a retry
                    // is scheduled unless client.e is set. A code such as 500 retries only if
                    // nw.o_2.c accepts it.
                    val shouldRetryConnection = !client.e && (responseCode == null || nw.o_2.c(responseCode!!))

                    if (shouldRetryConnection) {
                        // The clock's current time is passed to client.g only when a retry was
                        // chosen. This happens before the backoff-based reconnect is requested.
                        client.g(Date((clock as dr.h_2).currentTimeMillis()))
                    }

                    // HTTP 200 also reaches the reconnect call, so a stream that opened and then
                    // ended is reconnected after backoff.
                    if (shouldRetryConnection || responseCode == 200) {
                        client.retryHttpConnectionWhenBackoffEnds()
                    } else if (responseCode != null) {
                        // A non-retryable code is reported through client.f as an mw.j_2 that
                        // carries the code, a message and the stream-error code. For 403, the
                        // message is built by nw.o_2.e from the connection's error stream instead
                        // of from this fixed text.
                        val message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode)
                        val statusCode = responseCode!!
                        val errorMessage = if (statusCode == 403) {
                            nw.o_2.e(client.f.errorStream)
                        } else {
                            message
                        }

                        client.f(mw.j_2(statusCode, errorMessage, errorCode))
                    }
                }

                // These are cleared after the finally block, so they are reset only when the
                // try/finally completes without a throw.
                client.f = null
                client.g = null

                // Returns an already-completed task with a null result.
                return Tasks.forResult(null)
            }
            else -> {
                // Reading task.result rethrows the task's failure. On success, a new call is made
                // on the channel using the argument's method descriptor and target's c.
                Tasks.forResult((task.result as ManagedChannel).newCall(argument as MethodDescriptor<*, *>, (target as yv.x_2).c))
            }
        }
    }

    /**
     * Kinds 1, 3, 5 and 13 have their own branches. Every other kind, 0 included, emits the player
     * UI config.
     */
    override fun subscribe(emitter: h00.c0_2<Any>) {
        return when (this.kind) {
            1 -> AccessKeyDaoImpl.emitAccessKey(target as AccessKeyDaoImpl, argument as String, emitter)
            3 -> TermsOfUseDaoImpl.emitTermsOfUse(target as TermsOfUseDaoImpl, argument as String, emitter)
            // Works out the image path for one purchased part and emits it once as a success. The
            // path comes from the VDS builder, then from the non-VDS builder, then from the raw
            // image file name, and is empty if none of these apply.
            5 -> {
                val holder = target as PartsListViewHolder
                val purchase = argument as PurchaseDto
                val productId = holder.productId
                // The product lookup is cached on the holder. If the query returns null, it runs
                // again on the next subscription.
                if (holder.product == null) {
                    holder.product = holder.productDao.queryProductById(productId)
                }
                val dbo = holder.product
                var path = ""
                if (dbo != null) {
                    val snapFilePath = dbo.snapFilePath ?: ""
                    // holder.snapFilePath is overwritten only by a non-empty value that differs
                    // from it. An empty or missing snap path on the product keeps the old value.
                    if (snapFilePath.isNotEmpty() && holder.snapFilePath != dbo.snapFilePath) {
                        holder.snapFilePath = snapFilePath
                    }
                }
                // This check uses the cached product's id, or 0 when no product is loaded. Its
                // result is used only for the isInMyStuff test, while the branch just below checks
                // holder.productId.
                val vdsFileDownloaded = holder.vdsFileChecker.isVDSFileDownloaded(holder.product?.productId ?: 0)
                if (holder.vdsFileChecker.isVDSFileDownloaded(productId)) {
                    path = holder.imagePathProvider.getPartImagePathWithVds(
                        productId,
                        holder.snapFilePath,
                        purchase.imageFileName,
                        purchase.purchaseNum
                    )
                } else {
                    val current = holder.product
                    if (current != null && current.isInMyStuff(vdsFileDownloaded)) {
                        path = holder.imagePathProvider.getPartImagePathNoVds(
                            productId,
                            holder.snapFilePath,
                            purchase.imageFileName,
                            purchase.purchaseNum
                        )
                    } else {
                        // The fallback is the bare file name, not a built path. When the file name
                        // is null, the path stays empty.
                        val imageFileName = purchase.imageFileName
                        if (imageFileName != null) {
                            path = imageFileName
                        }
                    }
                }
                (emitter as x00.a_2<Any>).onSuccess(path)
            }
            // Kind 13 hands the search result and the id list to setSecuredIdsAndNotify along with
            // this emitter.
            13 -> setSecuredIdsAndNotify(target as SearchDto, argument as List<*>, emitter)
            else -> {
                PlayerUiConfigDaoImpl.emitPlayerUiConfig(target as PlayerUiConfigDaoImpl, argument as String, emitter)
            }
        }
    }

    /**
     * The completion-style subscribe. Kinds 2, 4, 6 and 16 save their DBO through the matching
     * DAO, and every other kind writes product analytics info for the argument string.
     */
    override fun subscribe(emitter: h00.c_2) {
        return when (this.kind) {
            2 -> TermsOfUseDaoImpl.saveTermsOfUse(target as TermsOfUseDaoImpl, argument as TermsOfUseDBO, emitter)
            4 -> TermsOfUseDaoImpl.saveAccessKey(target as TermsOfUseDaoImpl, argument as AccessKeyDBO, emitter)
            6 -> GeolocationDaoImpl.saveGeolocation(target as GeolocationDaoImpl, argument as GeoDBO, emitter)
            16 -> PlayerUiConfigDaoImpl.savePlayerUiConfig(target as PlayerUiConfigDaoImpl, argument as PlayerUiConfigDBO, emitter)
            else -> {
                ProductAnalyticsInfoDaoImpl.writeProductAnalyticsInfo(target as ProductAnalyticsInfoDaoImpl, argument as String, emitter)
            }
        }
    }

    /**
     * Delivers each event to target first and then to argument. If target's handler throws,
     * argument never sees the event.
     */
    override fun handle(event: cw.c_2<Any?>) {
        val t = target as cw.a_2<Any?>
        val e = argument as cw.a_2<Any?>
        t.handle(event)
        e.handle(event)
    }

    override fun onClick(s: String) {
        val fragment = target as SignUpDialogFragment
        val activity = argument as FragmentActivity

        // Any string other than the two localized labels is ignored.
        when (s) {
            fragment.getString(R.string.screen_registration_terms) -> {
                if (fragment.deviceInfo.isTablet) {
                    // Sets the "WebViewDialog" result listener before the dialog is shown, with
                    // the fragment as lifecycle owner, so the dialog's result reaches
                    // CallbackDispatcher(fragment, 10). Registering again under the same key
                    // replaces the earlier listener.
                    fragment.parentFragmentManager
                        .setFragmentResultListener("WebViewDialog", fragment, CallbackDispatcher(fragment, 10))

                    val title: String = activity.getString(R.string.screen_settings_terms_of_use_button)
                    val linkHref = RegistrationFragment.termsOfUseFileUrl(activity)
                    val externalLinkText = "Terms of use"
                    DialogUtils.createWebViewDialog(title, linkHref, externalLinkText).show(null, activity)
                } else {
                    // Non-tablet devices open a full-screen document activity instead of a dialog.
                    SPDocumentActivity.startTermOfUseScreen(activity)
                }
            }
            fragment.getString(R.string.screen_registration_privacy) -> {
                if (fragment.deviceInfo.isTablet) {
                    fragment.parentFragmentManager
                        .setFragmentResultListener("WebViewDialog", fragment, CallbackDispatcher(fragment, 10))

                    val title: String = activity.getString(R.string.screen_settings_privacy_statement_button)
                    val linkHref = RegistrationFragment.privacyStatementFileUrl(activity)
                    val externalLinkText = "Privacy Statement"
                    DialogUtils.createWebViewDialog(title, linkHref, externalLinkText).show(null, activity)
                } else {
                    SPDocumentActivity.startPrivacyPolicyScreen(activity)
                }
            }
        }
    }

    /**
     * The request key is not checked. Only the bundle's contents decide whether the receipt name
     * is updated.
     */
    override fun onFragmentResult(str: String, b: Bundle) {
        val binding = target as ReceiptInfoBinding
        val fragment = argument as ReceiptDetailsFragment
        if (b.containsKey("ARGS_RECEIPT_SAVE_NAME_DIALOG")) {
            // The "" default is returned when the stored value is null, so requireNonNull below
            // only guards against an absent string.
            val string = b.getString("ARGS_RECEIPT_SAVE_NAME_DIALOG", "")
            binding.receiptName.text = string
            // The label is updated before the event is posted, so both carry the same name.
            fragment.eventBus().onScreenEvent(ReceiptNameEvent(Objects.requireNonNull(string)))
        }
    }

    /**
     * Kind 14 runs the LRU garbage collection pass. Every other kind acknowledges a write batch
     * against the local store, and its result is the value of the last call in that branch.
     */
    override fun get(): Any? {
        return when (this.kind) {
            14 -> {
                val localStore = target as sv.m_2
                val garbageCollector = argument as sv.u_2
                val activeTargetIds = localStore.j
                val delegate = garbageCollector.a
                val minBytesThreshold = garbageCollector.b.a
                var upperBound = -1L
                val results: sv.s_2
                // A threshold of -1 turns collection off. Both skip paths, like the full run,
                // return a fresh sv.s_2.
                if (minBytesThreshold == -1L) {
                    zv.t_2.debug("LruGarbageCollector", "Garbage collection skipped; disabled")
                    results = sv.s_2()
                } else {
                    val byteSize = (delegate as sv.o_2).byteSize
                    if (byteSize < minBytesThreshold) {
                        zv.t_2.debug(
                            "LruGarbageCollector",
                            "Garbage collection skipped; Cache size $byteSize is lower than threshold $minBytesThreshold"
                        )
                        results = sv.s_2()
                    } else {
                        val startTs = System.currentTimeMillis()
                        // Targets 10% of the sequence number count, truncated. For example, 25000
                        // gives 2500, which is capped to 1000 below, and 7 gives 0.7, which
                        // truncates to 0.
                        var sequenceNumbers = (10 / 100.0f * (delegate as sv.o_2).sequenceNumberCount).toInt()
                        if (sequenceNumbers > 1000) {
                            zv.t_2.debug(
                                "LruGarbageCollector",
                                "Capping sequence numbers to collect down to the maximum of 1000 from $sequenceNumbers"
                            )
                            sequenceNumbers = 1000
                        }
                        val countedTargetsTs = System.currentTimeMillis()
                        // With 0 to collect, the queue is skipped and upperBound stays -1 for both
                        // removals.
                        if (sequenceNumbers != 0) {
                            val buffer = sv.t_2()
                            buffer.a = sequenceNumbers
                            // The queue is sized to the number to collect and ordered by sv.t_2.c.
                            // The targets and the orphaned-document sequence numbers are both fed
                            // into the same buffer, and the queue's head then becomes the upper
                            // bound.
                            buffer.b = PriorityQueue<Long>(sequenceNumbers, sv.t_2.c)
                            (delegate as sv.o_2).forEachTarget(sv.p_2(buffer, 0))
                            (delegate as sv.o_2).forEachOrphanedDocumentSequenceNumber(sv.p_2(buffer, 1))
                            upperBound = (buffer.b as PriorityQueue<*>).peek() as Long
                        }
                        val foundUpperBoundTs = System.currentTimeMillis()
                        // Targets go before orphaned documents, and both use the same upperBound.
                        // activeTargetIds is passed so removeTargets can leave those ids alone.
                        val removedTargets = (delegate as sv.o_2).removeTargets(upperBound, activeTargetIds)
                        val removedTargetsTs = System.currentTimeMillis()
                        val removedDocuments = (delegate as sv.o_2).removeOrphanedDocuments(upperBound)
                        val removedDocumentsTs = System.currentTimeMillis()
                        // The timestamps serve only this debug breakdown. The removal counts are
                        // not placed into results.
                        if (zv.t_2.isDebugEnabled()) {
                            val header = "LRU Garbage Collection:\n\tCounted targets in " +
                                (countedTargetsTs - startTs) + "ms\n"
                            zv.t_2.debug(
                                "LruGarbageCollector",
                                header
                                    .plus("\tDetermined least recently used $sequenceNumbers sequence numbers in " +
                                        "${foundUpperBoundTs - countedTargetsTs}ms\n")
                                    .plus("\tRemoved $removedTargets targets in ${removedTargetsTs - foundUpperBoundTs}ms\n")
                                    .plus("\tRemoved $removedDocuments documents in ${removedDocumentsTs - removedTargetsTs}ms\n")
                                    .plus("Total Duration: ${removedDocumentsTs - startTs}ms")
                            )
                        }
                        results = sv.s_2()
                    }
                }
                results
            }
            else -> {
                val localStore = target as sv.m_2
                val batchResult = argument as uv.j_2
                val batch = batchResult.batch
                // The batch is acknowledged in the mutation queue with the stream token before any
                // remote document is touched.
                localStore.c.acknowledgeBatch(batch, batchResult.streamToken)
                val remoteDocuments = localStore.e
                val acknowledgedBatch = batchResult.batch
                for (key in acknowledgedBatch.keys) {
                    val document = remoteDocuments.get(key)
                    val ackVersion = batchResult.docVersions.get(key)
                    // Every key in the batch must have an acknowledged version. A missing one
                    // fails the hard assertion.
                    zv.b_2.hardAssert(ackVersion != null, "docVersions should contain every doc in the write.")
                    // A document is updated only when its version is older than the acknowledged
                    // one, and stored only if it stays valid. For example, a document at version 5
                    // with an ack at 7 is updated, while one at 7 is left alone.
                    if (document.version.compareTo(ackVersion) < 0) {
                        acknowledgedBatch.applyToRemoteDocument(document, batchResult)
                        if (document.isValidDocument) {
                            remoteDocuments.add(document, batchResult.commitVersion)
                        }
                    }
                }
                // The batch, its consistency check and its overlays are removed only after all of
                // its documents are written.
                localStore.c.removeMutationBatch(acknowledgedBatch)
                localStore.c.performConsistencyCheck()
                localStore.d.removeOverlaysForBatchId(batchResult.batch.batchId)
                val localDocuments = localStore.f
                val keysWithTransformResults = HashSet<tv.i_2>()
                // mutationResults[i] is paired with mutations[i], so both lists must have the same
                // order and length.
                for (i in 0 until batchResult.mutationResults.size) {
                    if (!batchResult.mutationResults[i].transformResults.isEmpty()) {
                        keysWithTransformResults.add(batchResult.batch.mutations[i].key)
                    }
                }
                // Only keys whose mutation produced transform results are reloaded from
                // localDocuments.a and passed to h.
                localDocuments.h(localDocuments.a.getAll(keysWithTransformResults))
                // The result of this call on every key in the batch is what get() returns for this
                // branch.
                localStore.f.b(batch.keys)
            }
        }
    }

    override fun run(l: Long) {
        val worker = target as ProductDownloadWorker
        val progress = argument as Int
        // The Long from the callback is sent as a float, together with the Int taken from
        // argument.
        worker.progressHandler.sendDownloadProgressState(l.toFloat(), progress)
    }
}
