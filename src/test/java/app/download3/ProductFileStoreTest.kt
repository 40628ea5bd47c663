/*
 * Tests ProductFileStore with a real Downloader against a local StubServer by checking the files
 * left on disk under the app's filesDir. Folders are built from the product id and an image
 * category, so the assertions compare File objects and directory listings. The cases cover
 * fetching a file once and replacing it, naming archive folders, refusing names that would leave
 * the folder, keeping only the current disclaimer, and choosing a VDS file by language.
 */
package app.download3

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.download2.Downloader
import app.storage.ImageCategory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.io.File

/** Product files kept per product under filesDir: downloads from the file API, folders, disclaimers, VDS choice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductFileStoreTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val store = ProductFileStore(context, Downloader())
    private val server = StubServer.start()

    @After
    fun tearDown() = server.close()

    @Test
    fun productImageComesFromTheFileApiOnceAndIsReplacedByAnotherName() {
        val files = server.url() + "api/file_management/mobile/files/"

        // Product 7 with MARKETING resolves to the folder 7/marketing, and true means a download
        // took place.
        assertTrue(store.downloadImageIfNotExist(files + "warranty-oakline", ImageCategory.MARKETING, 7))
        val dir = File(context.filesDir, "7/marketing")
        assertEquals("<p>Oakline warranty: 5 years.</p>", File(dir, "warranty-oakline").readText())
        // The same name again finds the file already present, so nothing is fetched and false
        // comes back.
        assertFalse(store.downloadImageIfNotExist(files + "warranty-oakline", ImageCategory.MARKETING, 7))

        assertTrue(store.downloadImageIfNotExist(files + "terms-bw-lock", ImageCategory.MARKETING, 7))
        // A different name leaves only the new file in the folder, so the earlier one was removed.
        assertEquals(listOf("terms-bw-lock"), dir.list()!!.toList())
    }

    @Test
    fun archiveFoldersTakeTheArchiveNameButNeverClimbOut() {
        assertEquals(File(context.filesDir, "12/manual/parts"), store.getFileDir(12, "https://h/x/manual.zip", ImageCategory.ZIP_PARTS))
        // A URL ending in .. gives no usable archive name, so the folder falls back to ZIP inside
        // the product folder.
        assertEquals(File(context.filesDir, "12/ZIP/parts"), store.getFileDir(12, "https://h/x/..", ImageCategory.ZIP_PARTS))

        // a file name that decodes to "../../evil.png" is refused and nothing is fetched
        val dir = store.getFileDir(12, ImageCategory.TOOLS)
        // %2F decodes to a slash, so this name would climb two levels; the load returns false.
        assertFalse(store.loadImageToDir(server.url() + "..%2F..%2Fevil.png", dir))
        assertFalse(File(context.filesDir, "evil.png").exists())
    }

    @Test
    fun onlyTheCurrentDisclaimerIsKeptAndABlankNameDeletesNothing() {
        val folder = store.getCacheDir(3)
        File(folder, "old.pdf").writeText("a")
        File(folder, "terms.pdf").writeText("b")

        // An empty name keeps both files and deletes nothing.
        store.deleteOldDisclaimer(3, "")
        assertEquals(setOf("old.pdf", "terms.pdf"), folder.list()!!.toSet())

        store.deleteOldDisclaimer(3, "https://h/docs/terms.pdf")
        // Only the last path segment of the URL, terms.pdf, is kept, and every other file in the
        // folder is removed.
        assertEquals(listOf("terms.pdf"), folder.list()!!.toList())
    }

    @Test
    fun vdsFileFollowsTheLanguageThenEnglish() {
        val vds = store.getFileDir(5, "model.zip", ImageCategory.ZIP_VDS)
        listOf("m_FR_CA.vds", "m_FR.vds", "m_EN_US.vds", "notes.txt").forEach { File(vds, it).writeText("x") }

        assertEquals("m_FR.vds", store.findVDSFile(5, "model.zip", "fr")!!.name)
        // fr_CA matches the file with both language and country, while plain fr picks the
        // language-only file.
        assertEquals("m_FR_CA.vds", store.findVDSFile(5, "model.zip", "fr_CA")!!.name)
        // There is no Korean file, so the English one is chosen.
        assertEquals("m_EN_US.vds", store.findVDSFile(5, "model.zip", "ko")!!.name)
        assertTrue(store.isVDSFileExist(5, "model.zip"))
    }
}
