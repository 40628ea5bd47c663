/*
 * Wraps a target object and an integer code as a no-argument function, so one class can stand in
 * for many callbacks. On invoke, the code picks a branch, and that branch casts the target to the
 * type it expects and acts on it. A target of the wrong type fails with a ClassCastException when
 * invoked, not when the action is built. Branches that only cause effects return Unit, branches 17
 * and 18 return true, and the rest return what their call produces.
 */
package app.support2

import android.app.Service
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import feedback2.FeedbackTheme
import feedback2.FeedbackViewModel
import app.saving.ReplaySource
import app.support.di.BiltSupportFragment
import com.galvelio.database.dao.product.ProductDAOImpl
import com.galvelio.mobile.service.download.ProductDownloadWorker
import java.io.File

/**
 * Deferred action that runs one of several operations on [any], selected by [action].
 */
class DeferredAction(private val any: Any, private val action: Int) : () -> Any? {

    /**
     * The when is an expression, so every branch must give a value; that is why effect-only
     * branches end in Unit.
     */
    override fun invoke(): Any? =
        when (action) {
            0 -> {
                (any as FaqFragment).parentFragmentManager.popBackStack()
                Unit
            }

            // Context-menu text data is collected only while the state is attached; otherwise a
            // preset value is returned and nothing is collected.
            1 -> {
                val state = any as v0.n_2
                if (state.isAttached) {
                    v0.l_2.collectTextContextMenuData(state)
                } else {
                    s0.d_2.b.empty
                }
            }

            2 -> {
                val serializer = any as v50.f_2
                // The descriptor gets the polymorphic serial name and an empty type-parameter
                // array, and is then bound to the serializer's baseClass through withContext.
                x50.b_2.withContext(
                    x50.x_2.buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic",
                        x50.d_2.a,
                        arrayOf<x50.q_2>(),
                        v0.b_2(serializer, 4)
                    ),
                    serializer.baseClass
                )
            }

            // Reads only the first element, so an empty list throws IndexOutOfBoundsException.
            3 -> ((any as ArrayList<*>)[0] as g20.x_2).classifier
            // The theme's name is handed to Koin as the injection parameter.
            4 -> org.koin.core.parameter.parametersOf((any as FeedbackTheme).name)
            5 -> {
                (any as FeedbackViewModel).onSubmitButtonClick()
                Unit
            }

            // Collecting into a HashSet drops repeated canonical strings and keeps no order.
            6 -> (any as vv.d_2).c.map { it.canonicalString() }.toHashSet()
            7 -> {
                (any as BiltSupportFragment).parentFragmentManager.popBackStack()
                Unit
            }

            // Yields null when the worker's input data has no value under this key.
            8 -> (any as ProductDownloadWorker).inputData.getString("DATA_KEY_DOWNLOAD_UPDATE_TRIGGER")
            9 -> {
                val descriptor = any as x50.r_2
                z50.g2_2.hashCodeImpl(descriptor, descriptor.k)
            }

            10 -> x60.c_2.createServiceScope(any as Service)
            // The non-null cast throws if the system returns no input method service.
            11 -> (any as y0.a0_2).a.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The false argument creates the connection as a non-full editor.
            12 -> BaseInputConnection((any as y0.k0_2).a, false)
            13 -> {
                val delegate = any as y6.k_2
                val name = delegate.v
                // With a name and the x flag set, the file goes into the no-backup files
                // directory, so "app.db" becomes that directory's absolute path plus "/app.db".
                // Otherwise the name, null included, is passed as given.
                val helper: SQLiteOpenHelper =
                    if (name != null && delegate.x) {
                        val file = File(x6.c_2.getNoBackupFilesDir(delegate.u), name)
                        y6.j_2(delegate.u, file.absolutePath, y6.e_2(null), delegate.w, delegate.y)
                    } else {
                        y6.j_2(delegate.u, delegate.v, y6.e_2(null), delegate.w, delegate.y)
                    }
                // The write-ahead logging setting is applied before the helper is returned, so
                // callers receive it already set.
                helper.setWriteAheadLoggingEnabled(delegate.A)
                helper
            }

            14 -> ProductDAOImpl.dropAndRecreateTables(any as ProductDAOImpl)
            15 -> {
                ((any as x40.d0_2) as x40.q2_2).complete()
                Unit
            }

            16 -> (any as ReplaySource).replay()
            17 -> {
                // Branches 17 and 18 each reset one piece of node state, then invalidate
                // semantics, measurement and draw, so the node is rebuilt on all three passes.
                val node = any as z0.p_2
                node.`clearSubstitution$foundation_release`()
                u2.j5_2.invalidateSemantics(node)
                u2.g1_2.invalidateMeasurement(node)
                u2.j0_2.invalidateDraw(node)
                true
            }

            18 -> {
                val node = any as z0.u_2
                node.T = null
                u2.j5_2.invalidateSemantics(node)
                u2.g1_2.invalidateMeasurement(node)
                u2.j0_2.invalidateDraw(node)
                true
            }

            else -> i8.b_2().maxSizePercent((any as z7.q_2).a).build()
        }
}
