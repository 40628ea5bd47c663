/*
 * Drives the real home screen under Robolectric to check that removing one product from My Stuff
 * deletes that product's step and step-duration rows while a second product keeps its own. Two
 * products are seeded, each with a guide file on disk, one StepDBO and one StepDurationDBO. The
 * test then opens My Stuff, waits for the Oak Shelf row and calls the fragment's delete handler
 * with that row's item and position. It polls until the database and the list have both settled
 * before asserting, because the deletion and the list refresh do not finish within the click.
 */
package com.galvelio.mobile.newarchitecture.data.repository

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.download3.ProductFileStore
import app.storage.ImageCategory
import com.galvelio.database.OrmLiteBiltDatabase
import com.galvelio.database.dao.manufacturer.ManufacturerDBO
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.step.StepDBO
import com.galvelio.database.dao.step.StepDao
import com.galvelio.database.dao.step_duration.StepDurationDBO
import com.galvelio.database.dao.step_duration.StepDurationDao
import com.galvelio.mobile.R
import com.galvelio.mobile.pointAtStandIn
import com.galvelio.mobile.screen.home.SPHomePageActivity
import com.galvelio.mobile.screen.mystuff.MyStuffItemViewHolder
import com.galvelio.mobile.screen.mystuff.SPMyStuffFragment
import com.galvelio.mobile.startManifestProviders
import com.j256.ormlite.dao.Dao
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** A product removed from My Stuff loses its steps and step durations (StepRepositoryImpl), other products keep theirs. */
@RunWith(RobolectricTestRunner::class)
class StepRepositoryStartTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own StubServer;
     * tearDown closes it.
     */
    private val server = StubServer.start()

    /**
     * Koin is stopped before the server closes, so no service built by Koin is left running
     * against the closed server.
     */
    @After fun tearDown() {
        stopKoin()
        server.close()
    }

    /**
     * Polls up to 250 rounds. Each round advances the main looper by 50 ms and sleeps 20 ms of
     * real time so background threads can finish. If the condition never holds it returns quietly,
     * and the asserts after it report the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        var tries = 250
        while (tries-- > 0 && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test fun removingAProductInMyStuffDeletesOnlyItsStepsAndStepDurations() {
        pointAtStandIn(server)
        val koin = GlobalContext.get()
        // Raw OrmLite DAOs are used so duration rows can be created directly and steps read with
        // queryForAll, which does not join the product table.
        val durations: Dao<StepDurationDBO, Int> = koin.get<OrmLiteBiltDatabase>().getDao(StepDurationDBO::class.java)
        val stepRows: Dao<StepDBO, Int> = koin.get<OrmLiteBiltDatabase>().getDao(StepDBO::class.java)
        // Signed out: products kept in My Stuff because their guide (VDS file) is downloaded.
        val shelf = ProductDBO(productId = 201, productIntegrationId = "prod-oak-shelf", modelIntegrationId = "m-oak-shelf", productName = "Oak Shelf",
            snapFilePath = "snap.zip", manufacturer = ManufacturerDBO(manufactureId = 7, manufactureName = "Acme"))
        val desk = ProductDBO(productId = 202, productIntegrationId = "prod-desk", modelIntegrationId = "m-desk", productName = "Writing Desk",
            snapFilePath = "snap.zip", manufacturer = ManufacturerDBO(manufactureId = 8, manufactureName = "Acme"))
        // Each product ends with one guide file, one product row, one step (procedure 401, index
        // 0, description set to the product name) and one 5000 ms duration for the same procedure.
        for (product in listOf(shelf, desk)) {
            koin.get<ProductFileStore>().getFileDir(product.productId, "snap.zip", ImageCategory.ZIP_VDS).resolve("guide.vds").writeText("vds")
            koin.get<ProductDAO>().create(product)
            koin.get<StepDao>().create(StepDBO().apply { this.product = product; procedureId = 401; index = 0; description = product.productName })
            durations.create(StepDurationDBO().apply { productId = product.productId; procedureId = 401; duration = 5_000L })
        }
        // Read without the product join: the removed product row is gone too.
        val steps = { stepRows.queryForAll().map { it.description } }
        // Counts the duration rows for a product id under procedure 401, blocking on the Rx query.
        val stepDurations = { id: Int -> koin.get<StepDurationDao>().getByProductIdProcedureIdRx(id, 401).blockingGet().size }

        // The manifest providers must be started before the activity is built.
        startManifestProviders()
        val home = Robolectric.buildActivity(SPHomePageActivity::class.java).setup().get()
        home.findViewById<View>(R.id.mystuffLayout).performClick()
        val list = { home.findViewById<RecyclerView>(R.id.rvMyStuffItem) }
        // Only the RecyclerView's attached children are scanned, so this stays null until the row
        // is laid out and becomes null again once it is removed.
        val shelfRow = {
            list()?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }
                ?.firstOrNull { it.findViewById<TextView>(R.id.productName)?.text?.contains("Oak Shelf") == true }
        }
        idleUntil { shelfRow() != null }
        // The view holder supplies the item and adapter position that the fragment's delete
        // handler takes.
        val row = list().getChildViewHolder(shelfRow()!!) as MyStuffItemViewHolder

        // The remove strip of the swiped row.
        home.supportFragmentManager.fragments.filterIsInstance<SPMyStuffFragment>().single()
            .onDeletedItemByTap(row.myStuffItem, row.adapterPosition)
        // Waits for all three effects together, since the step rows, the duration rows and the
        // list row can change at different times.
        idleUntil { steps() == listOf("Writing Desk") && stepDurations(201) == 0 && shelfRow() == null }

        assertEquals(listOf("Writing Desk"), steps())
        // Product 201 has lost its single duration (0) and product 202 keeps its one (1).
        assertEquals(listOf(0, 1), listOf(stepDurations(201), stepDurations(202)))
        assertTrue(shelfRow() == null)
    }
}
