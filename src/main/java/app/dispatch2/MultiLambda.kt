/*
 * Selects one of many unrelated bodies at call time: each instance pairs a captured object with a
 * case index, and invoke uses the index to choose a body, casts the captured object to the type
 * that body expects and runs it. Both values are immutable, so an instance runs the same body on
 * every call. Bodies that act only for their effect return Unit; the others return a computed
 * value, the captured object itself, or null.
 */
package app.dispatch2

import android.app.RemoteAction
import androidx.work.impl.WorkDatabase
import app.accesskey.AccessKeyRepositoryImpl
import app.callbacks2.LambdaDispatcher
import app.geolocation.MappingFunction
import app.player.PlayerFragment
import app.product3.ProductDetailViewModel
import app.support3.ProductRepository
import androidx.compose.ui.geometry.Size as q_2
import com.galvelio.mobile.activities.smart.SPProductDetailsActivity
import com.galvelio.mobile.activities.tablet.ProductDetailsActivity
import app.coroutines.n3_2
import app.state.saver.l_2
import j10.r_2
import app.parameters.parametersOf
import kotlin.jvm.internal.q0_2
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter
import p0.a2_2
import p0.b4_2
import p0.computeSizeForDefaultText
import p0.t2_2
import q3.d_2
import q3.i0_2
import rw.k2_2
import rw.l2_2
import s1.g0_2
import s1.h0_2
import s3.v_2
import s6.m_2
import androidx.core.os.bundleOf
import tp.a_2
import tp.b_2
import u0.d0_2
import w0.h_2
import y60.e_2

/**
 * Every index outside 0 to 28, negative ones included, falls to the RemoteAction branch. A
 * captured object of the wrong type for its branch fails the cast with ClassCastException before
 * any work is done.
 */
class MultiLambda(
    @JvmField val capturedValue: Any?,
    @JvmField val caseIndex: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val integrationId = capturedValue as o70.b_2
                val logger = integrationId.e.logger
                logger.debug("|- (-) Scope - id:'${integrationId.b}'")
                // Each element of h receives onScopeClose while h still holds all of them; h is
                // cleared only after the loop ends.
                val erasure = integrationId.h.iterator()
                while (erasure.hasNext()) {
                    val scopeid = erasure.next()
                    val providerid = scopeid as e_2
                    providerid.onScopeClose(integrationId)
                }
                integrationId.h.clear()
                // Local state (j, g and i) is reset after every callback has run. deleteScope
                // below is the last step, so the registry drops the object only once it is fully
                // torn down.
                integrationId.j = true
                integrationId.g = null
                // The referent of i is read through get(). It is cleared only when it is non-null,
                // and i is nulled in either case.
                val scanValue = integrationId.i
                if (scanValue != null) {
                    (scanValue.get() as r_2?)?.clear()
                }
                integrationId.i = null
                integrationId.e.scopeRegistry.deleteScope(integrationId)
                return Unit
            }
            // Cases 1 to 5 pass the captured object to a static helper on the named okhttp class
            // and return that helper's result unchanged.
            1 -> return ConnectPlan.b(capturedValue as Handshake)
            2 -> return Http2Connection.g(capturedValue as Http2Connection)
            3 -> return RealWebSocket.b(capturedValue as RealWebSocket)
            4 -> return RealWebSocket.a(capturedValue as WebSocketWriter)
            5 -> return RealWebSocket.c(capturedValue as q0_2)
            6 -> {
                // Cases 6, 14 and 22 return the captured object itself; 6 and 14 first check its
                // type through the cast, while 22 returns it unchecked, null included.
                val savingsEntity = capturedValue as l_2
                return savingsEntity
            }
            7 -> {
                val layoutCoordinatesHost = capturedValue as n3_2
                return b4_2(layoutCoordinatesHost)
            }
            8 -> {
                val nodeParameters = capturedValue as a2_2
                return nodeParameters.layoutResult
            }
            9 -> {
                val textRelatedValues = capturedValue as t2_2
                return computeSizeForDefaultText(
                    textRelatedValues.style,
                    textRelatedValues.density,
                    textRelatedValues.fontFamilyResolver,
                )
            }
            10 -> {
                val shape = capturedValue as v_2
                return shape.topLeft
            }
            11 -> {
                val shaderBrush = capturedValue as p3.c_2
                // no shader for an unspecified or empty size
                return if (shaderBrush.size != q_2(9205357640488583168L) && !shaderBrush.size.isEmpty()) {
                    shaderBrush.u.createShader(shaderBrush.size)
                } else {
                    null
                }
            }
            12 -> {
                val param = capturedValue as PlayerFragment
                PlayerFragment.Companion
                // parentFragmentManager throws when the fragment is not attached, so the back
                // stack is popped only for an added fragment; otherwise nothing happens.
                if (param.isAdded) {
                    val defaultBlue = param.parentFragmentManager
                    defaultBlue.popBackStack()
                }
                return Unit
            }
            13 -> {
                return (capturedValue as d_2).alpha
            }
            14 -> {
                return capturedValue as i0_2
            }
            15 -> {
                val contentDao = capturedValue as WorkDatabase
                // Finished work with no dependents is pruned, and the result of the call is
                // discarded.
                val workSpecDao = contentDao.workSpecDao()
                (workSpecDao as p7.v0_2).pruneFinishedWorkWithZeroDependentsIgnoringKeepForAtLeast()
                return Unit
            }
            16 -> {
                val productDetailsFragment = capturedValue as SPProductDetailsActivity
                SPProductDetailsActivity.Companion
                // Missing extras fall back to false, 0 and empty strings. The four values are
                // wrapped in a fixed order: the boolean flag, the product id, the integration id,
                // then the source key. Case 24 builds the same parameters from the tablet
                // activity.
                val parametersOfForKoin = productDetailsFragment.intent.getBooleanExtra("KEY_OPEN_ACCESSORIES_TAB_FIRST", false)
                val productIdKeyForKoin = productDetailsFragment.intent.getIntExtra("PRODUCT_ID", 0)
                val productIntegrationIdForKoin = productDetailsFragment.intent.getStringExtra("PRODUCT_INTEGRATION_ID") ?: ""
                val sourceKeyForKoin = productDetailsFragment.intent.getStringExtra("SOURCE_KEY") ?: ""
                return parametersOf(parametersOfForKoin, productIdKeyForKoin, productIntegrationIdForKoin, sourceKeyForKoin)
            }
            17 -> {
                val productDetailsViewModel = capturedValue as ProductDetailViewModel
                val integrationId = productDetailsViewModel.getProductIntegrationId()
                // The lookup uses the view model's integration id together with every token SHA
                // from the access key repository, which must be an AccessKeyRepositoryImpl or the
                // cast fails.
                val single = productDetailsViewModel.productLookup(
                    integrationId,
                    (productDetailsViewModel.accessKeyRepository as AccessKeyRepositoryImpl).getAllTokenSHA(),
                )
                // Case 12 of LambdaDispatcher, wrapped as case 9 of MappingFunction, maps the
                // lookup result to a Completable. The Completable is returned without being
                // subscribed.
                val lambda9 = LambdaDispatcher(productDetailsViewModel, 12)
                val function = MappingFunction(lambda9, 9)
                return single.flatMapCompletable(function)
            }
            18 -> {
                val controller = capturedValue as r1.f_2
                val saver = controller.u
                val value = controller.x
                // The saver runs only when x holds a value. When x is null, yv.t_2.b is given the
                // message and the branch returns null.
                return if (value != null) {
                    saver.save(controller, value)
                } else {
                    yv.t_2.b("Value should be initialized")
                    null
                }
            }
            19 -> {
                val registry = capturedValue as r1.q_2
                // The bundle starts empty, and performSave fills it. It is returned only if s6.d_2
                // reports content in it; for example, when nothing gets saved, the branch returns
                // null rather than an empty bundle.
                val map: Map<String, Any?> = emptyMap()
                val savedValue = map.map { it.key to it.value }.toTypedArray()
                val restored = bundleOf(*savedValue)
                m_2(restored)
                registry.v.performSave(restored)
                return if (!s6.d_2(restored).isEmpty()) restored else null
            }
            20 -> {
                val source = capturedValue as k2_2
                // Only an l2_2 source works here; the branch returns the string form of one next()
                // value.
                return (source as l2_2).next().toString()
            }
            21 -> {
                val scope = capturedValue as h0_2
                // Notification passes repeat while scope.a() returns true. If a() is true once and
                // then false, the observers are notified twice.
                do {
                    val key = scope.g
                    synchronized(key) {
                        // Each pass runs while holding the lock on scope.g. The flag c makes a
                        // nested call to this body skip the pass instead of notifying again while
                        // one is in progress.
                        if (!scope.c) {
                            scope.c = true
                            try {
                                val observers = scope.f
                                val content = observers.u
                                val size = observers.size
                                for (i in 0 until size) {
                                    (content[i] as g0_2).notifyInvalidatedScopes()
                                }
                            } finally {
                                // Clearing the flag in finally lets later passes run even when an
                                // observer throws.
                                scope.c = false
                            }
                        }
                    }
                } while (scope.a())
                return Unit
            }
            22 -> {
                return capturedValue
            }
            23 -> {
                val owner = capturedValue as s6.l_2
                // A new s6.c_2 built from the owner is added as an observer of the owner's own
                // lifecycle.
                owner.lifecycle.addObserver(s6.c_2(owner))
                return Unit
            }
            24 -> {
                val intent = capturedValue as ProductDetailsActivity
                ProductDetailsActivity.Companion
                val parametersOfForKoin = intent.intent.getBooleanExtra("KEY_OPEN_ACCESSORIES_TAB_FIRST", false)
                val productIdKeyForKoin = intent.intent.getIntExtra("PRODUCT_ID", 0)
                val productIntegrationIdForKoin = intent.intent.getStringExtra("PRODUCT_INTEGRATION_ID") ?: ""
                val sourceKeyForKoin = intent.intent.getStringExtra("SOURCE_KEY") ?: ""
                return parametersOf(parametersOfForKoin, productIdKeyForKoin, productIntegrationIdForKoin, sourceKeyForKoin)
            }
            25 -> {
                val repository = capturedValue as ProductRepository
                return parametersOf(repository)
            }
            26 -> {
                val scope = capturedValue as b_2
                return a_2(scope)
            }
            27 -> {
                val headers = capturedValue as h_2
                return headers.data()
            }
            28 -> {
                (capturedValue as s0.h_2).close()
                return Unit
            }
            else -> {
                // The RemoteAction's PendingIntent is sent through d0_2.a, and Unit is returned.
                val capturedValue = capturedValue as RemoteAction
                val pendingIntent = capturedValue.actionIntent
                d0_2.a.sendPendingIntent(pendingIntent)
                return Unit
            }
        }
    }
}
