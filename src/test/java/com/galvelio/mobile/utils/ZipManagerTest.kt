/*
 * Builds small archives in a JUnit temporary folder and unpacks them with ZipManager.unzip into a
 * folder named after the product. The Boolean result reports success, nested entry paths included,
 * and it is false when an entry's name climbs out of the target folder.
 */
package com.galvelio.mobile.utils

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** A downloaded product archive is unpacked into the product's folder; an entry leaving that folder is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZipManagerTest {
    @get:Rule val tmp = TemporaryFolder()
    private val context: Application = ApplicationProvider.getApplicationContext()

    /**
     * Every call creates a file of the same name, and TemporaryFolder.newFile throws if that file
     * exists, so each test can build only one archive. Each entry holds its text's UTF-8 bytes.
     */
    private fun zip(vararg entries: Pair<String, String>) = tmp.newFile("product.zip").also { f ->
        ZipOutputStream(f.outputStream()).use { z -> entries.forEach { (name, text) -> z.putNextEntry(ZipEntry(name)); z.write(text.toByteArray()); z.closeEntry() } }
    }

    @Test fun unpacksTheArchiveIntoTheProductFolder() {
        val out = File(tmp.root, "7")
        assertTrue(ZipManager.unzip(context, zip("steps.json" to "[]", "marks/1/2.marks" to "{}").path, out))
        assertEquals("[]", File(out, "steps.json").readText())
        assertTrue(File(out, "marks/1/2.marks").isFile)
    }

    @Test fun anEntryLeavingTheFolderIsRefused() {
        val out = File(tmp.root, "7")
        // The sibling folder "7-evil" begins with the same characters as "7", so comparing paths
        // by plain string prefix would not catch it.
        assertFalse(ZipManager.unzip(context, zip("../7-evil/x.json" to "{}").path, out))
        assertFalse(File(tmp.root, "7-evil/x.json").exists())
    }
}
