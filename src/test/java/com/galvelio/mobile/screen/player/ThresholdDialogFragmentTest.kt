/*
 * Each test stores product 201 and its procedure 401 with a chosen resume count in the database
 * Koin provides, then shows ThresholdDialogFragment over a bare FragmentActivity and hands back
 * the pro-installer checkbox. The tests then check whether the box is visible and what count is
 * stored. tearDown stops Koin and resets Rx so that the next test's app starts with neither.
 */
package com.galvelio.mobile.screen.player

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import com.galvelio.database.dao.procedure.ProcedureDBO
import com.galvelio.database.dao.procedure.ProcedureDao
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.mobile.R
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The "continue the assembly?" dialog shown when a paused assembly is resumed: every third resume
 * by someone not yet marked as a pro installer asks "are you a pro installer?"; each resume is counted
 * in the stored procedure (the app's own start and database).
 */
@RunWith(RobolectricTestRunner::class)
class ThresholdDialogFragmentTest {

    /**
     * A getter rather than a stored field: each read asks the Koin context that is current at that
     * moment, so it never keeps the DAO of a context that has been stopped.
     */
    private val procedures get() = GlobalContext.get().get<ProcedureDao>()

    private fun show(resumedProCount: Int, isPro: Boolean): CheckBox {
        // Set before anything is stored or shown, so work on Rx's IO scheduler runs on the calling
        // thread before show returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val product = ProductDBO(productId = 201, productIntegrationId = "prod-oak-shelf")
        GlobalContext.get().get<ProductDAO>().create(product)
        // Two earlier resumes, so the resume under test is the third.
        procedures.create(ProcedureDBO(procedureId = 401, resumedProCount = resumedProCount, productDBO = product))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ThresholdDialogFragment.newInstance(201, 401, isPro)
        dialog.show(activity.supportFragmentManager, "threshold")
        // Until the looper runs, the show transaction is still pending and dialog is null.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog.dialog!!.findViewById(R.id.proInstallerBox)
    }

    @After
    fun tearDown() {
        stopKoin()
        RxJavaPlugins.reset()
    }

    @Test
    fun thirdResumeAsksForProInstallerAndCountsIt() {
        val box = show(resumedProCount = 2, isPro = false)
        assertEquals(View.VISIBLE, box.visibility)
        // 2 stored plus this resume gives 3.
        assertEquals(3, procedures.queryByProductIdProcedureId(201, 401)!!.resumedProCount)
    }

    @Test
    fun proUserIsNeitherAskedNorCounted() {
        val box = show(resumedProCount = 2, isPro = true)
        assertEquals(View.GONE, box.visibility)
        // The stored 2 is left as it was.
        assertEquals(2, procedures.queryByProductIdProcedureId(201, 401)!!.resumedProCount)
    }
}
