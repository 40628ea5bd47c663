/*
 * Creates bilt.db at the current schema, stores product 9 and lowers the stored version to 126.
 * Reopening then makes OrmLiteBiltDatabase run onUpgrade to 127. When the column is first dropped
 * to match 126, the step adds it back and the product survives. When the column is left in place,
 * the step fails and the rebuilt schema has no product 9. columns reads a table's column names to
 * check the result.
 */
package com.galvelio.database

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.galvelio.database.dao.product.ProductDAOImpl
import com.galvelio.database.dao.product.models.ProductDBO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** onUpgrade: a step that applies keeps the stored rows; a step that fails rebuilds the schema. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrmLiteBiltDatabaseUpgradeTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    /** Leaves bilt.db at version 126 holding one product; [asOf126] takes the 127 column away. */
    private fun databaseAt126(asOf126: Boolean) {
        // A first open creates the current schema, which already has zip_file_length in
        // related_project.
        val database = OrmLiteBiltDatabase(context)
        ProductDAOImpl(database).create(ProductDBO(productId = 9, productName = "Shelf"))
        database.writableDatabase.apply {
            // Dropping the column returns the table to its 126 shape; without the drop, the column
            // the upgrade adds already exists.
            if (asOf126) execSQL("ALTER TABLE related_project DROP COLUMN zip_file_length")
            // Setting the stored version to 126 makes the next open see an older database and run
            // the upgrade from 126.
            version = 126
        }
        // Closing lets the next OrmLiteBiltDatabase open the file fresh, which is what runs the
        // upgrade.
        database.close()
    }

    private fun columns(database: OrmLiteBiltDatabase, table: String) =
        database.readableDatabase.rawQuery("pragma table_info($table)", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(1) else null }.toList()
        }

    @Test
    fun upgradeFrom126AddsTheColumnAndKeepsProducts() {
        databaseAt126(asOf126 = true)

        val database = OrmLiteBiltDatabase(context)
        assertTrue("zip_file_length" in columns(database, "related_project"))
        assertEquals(127, database.readableDatabase.version)
        // The row stored before the upgrade is still readable, so the successful step kept the
        // data.
        assertEquals("Shelf", ProductDAOImpl(database).queryProductById(9)?.productName)
        database.close()
    }

    @Test
    fun failedUpgradeStepRebuildsAnEmptySchema() {
        // The column step 127 adds is already there, so the step fails.
        databaseAt126(asOf126 = false)

        val database = OrmLiteBiltDatabase(context)
        // Product 9 is gone, which shows the tables were dropped and recreated rather than kept.
        assertNull(ProductDAOImpl(database).queryProductById(9))
        assertTrue("zip_file_length" in columns(database, "related_project"))
        database.close()
    }
}
