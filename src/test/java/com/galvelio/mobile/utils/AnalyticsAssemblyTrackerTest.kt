/*
 * Checks that submitting step-duration reports deletes only the reports that were read and sent. A
 * Koin module supplies a ConnectorService that points at the StubServer and always reports
 * connected. The real database DAO holds report 1, and a delegating DAO wraps it so that getAll
 * saves report 2 right after reading. After submitStats, the test polls until report 1 is gone. It
 * then expects one analytics upload and only report 2 left.
 */
package com.galvelio.mobile.utils

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.download4.ConnectorService
import com.galvelio.database.BiltDatabase
import com.galvelio.database.stepdurationreport.StepDurationReportDBO
import com.galvelio.database.stepdurationreport.StepDurationReportDao
import com.galvelio.mobile.utils.jumping.JumpingBetweenProjectsHandler
import logging.getBiltLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.util.UUID

/** Stored step reports sent to the reporting API while connected. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsAssemblyTrackerTest {
    private val server = StubServer.start()

    @After fun tearDown() {
        stopKoin()
        server.close()
    }

    @Test fun sendingTheStoredReportsKeepsAReportSavedAfterTheyWereRead() {
        // Only ConnectorService is provided in this global Koin context.
        startKoin { modules(module { single<ConnectorService> { object : ConnectorService {
            override fun getUrlHost() = server.url()
            override fun isConnected() = true
            override fun clearInstance() = Unit
        } } }) }
        val stored = BiltDatabase.getInstance(ApplicationProvider.getApplicationContext(), getBiltLogger()).stepDurationReportDao
        stored.save(StepDurationReportDBO(1, "{}"))
        // No player is open: an earlier player run in this process may have left its stack.
        JumpingBetweenProjectsHandler.clearPlayerInfoStack()
        // Another session's report is saved just after the batch was read.
        val reports = object : StepDurationReportDao by stored {
            // The list is read before report 2 is saved, so the returned batch holds only report
            // 1.
            override fun getAll() = stored.getAll().also { stored.save(StepDurationReportDBO(2, "{}")) }
        }

        // The test does not assume the reports are gone when submitStats returns; it polls below.
        AnalyticsAssemblyTracker(sessionID = UUID.randomUUID(), stepDurationReportDao = reports).submitStats(false, emptyList())
        var tries = 200
        // Polls at most 200 × 25 ms, about 5 s, until no stored report has session 1.
        while (tries-- > 0 && stored.getAll().any { it.assemblySession == 1 }) Thread.sleep(25)

        // One upload for the batch. Report 2 survives because it was not in the batch that was
        // read.
        assertEquals(1, server.store.analytics.size)
        assertEquals(listOf(2), stored.getAll().map { it.assemblySession })
    }
}
