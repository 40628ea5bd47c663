package com.galvelio.mobile.screen.player

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import com.galvelio.database.dao.procedure.ProcedureDBO
import com.galvelio.database.dao.procedure.ProcedureDao
import com.galvelio.database.utils.Success
import com.galvelio.mobile.R
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The "continue the assembly?" dialog shown when a paused assembly is resumed: every third resume
 * by someone not yet marked as a pro asks "are you a pro installer?"; each resume is counted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ThresholdDialogFragmentTest {

    private val updates = mutableListOf<Any?>()

    private fun procedureDao(resumedProCount: Int) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProcedureDao::class.java)) { _, m, args ->
            when (m.name) {
                "getSingleProcedureByProductIdProcedureId" ->
                    Single.just(Success(ProcedureDBO(procedureId = args[1] as Int, resumedProCount = resumedProCount)))
                "update" -> { updates += args[3]; 1 }
                else -> error("unexpected ${m.name}")
            }
        } as ProcedureDao

    private fun show(resumedProCount: Int, isPro: Boolean): CheckBox {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        startKoin { modules(module { single { procedureDao(resumedProCount) } }) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ThresholdDialogFragment.newInstance(201, 401, isPro)
        dialog.show(activity.supportFragmentManager, "threshold")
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
        assertEquals(listOf<Any?>(3), updates)
    }

    @Test
    fun proUserIsNeitherAskedNorCounted() {
        val box = show(resumedProCount = 2, isPro = true)
        assertEquals(View.GONE, box.visibility)
        assertEquals(emptyList<Any?>(), updates)
    }
}
