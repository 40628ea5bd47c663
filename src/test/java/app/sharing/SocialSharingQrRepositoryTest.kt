/*
 * Checks that SocialSharingQrRepository skips the QR download when the file source reports the
 * code as already saved. Each collaborator is a reflection proxy whose handler records calls into
 * the downloads and storedPaths lists, so the test asserts on what was called rather than on
 * return values. A fresh repository is built for each call to repository, with the saved flag
 * fixed for that instance.
 */
package app.sharing

import app.download3.DisclaimerFileSource
import com.galvelio.database.dao.social_sharing.SocialSharingDBO
import com.galvelio.database.dao.social_sharing.SocialSharingDao
import com.galvelio.database.utils.Success
import com.galvelio.selteza.api.file.FileDownloadApi
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** Rule of the QR download on a product refresh (ProductCacheRepository): a QR code this user already saved is not downloaded again.
 * The download itself runs from the product hub (ProductHubTest's tablet QR test). */
class SocialSharingQrRepositoryTest {

    /**
     * The one record the fake dao returns for getByProductIntegrationIdNew, whatever arguments
     * that call receives.
     */
    private val record = SocialSharingDBO(1, "https://share/link", "qr-7", "PO-1", "")
    /**
     * Each entry is a FileDownloadApi method name joined to its second argument as "name:arg"; an
     * empty list means nothing was downloaded.
     */
    private val downloads = mutableListOf<String>()
    private val storedPaths = mutableListOf<Pair<String, String>>()

    /**
     * Routes every interface method to answer with the method name and its arguments; a call
     * without arguments gets an empty array, because the proxy hands over null in that case.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answer(m.name, args ?: emptyArray())
        } as T

    /**
     * qrSaved fixes what isQrCodeExist answers, and saveQrCodeToInternalStorage answers a path
     * built from its first and third arguments. Unlisted dao and file-source methods answer null.
     */
    private fun repository(qrSaved: Boolean) = SocialSharingQrRepository(
        fake<FileDownloadApi> { name, args ->
            downloads += "$name:${args[1]}"
            "png".toByteArray().toResponseBody()
        },
        fake<SocialSharingDao> { name, args ->
            when (name) {
                "getByProductIntegrationIdNew" -> Success(record)
                "updateQrCodePathByProductIntegrationId" -> { storedPaths += args[0] as String to args[1] as String; Unit }
                else -> null
            }
        },
        fake<DisclaimerFileSource> { name, args ->
            when (name) {
                "isQrCodeExist" -> qrSaved
                "saveQrCodeToInternalStorage" -> "/files/${args[0]}/qr/${args[2]}"
                else -> null
            }
        },
    )

    @Test
    fun aSavedQrCodeIsNotDownloadedAgain() = runBlocking {
        // With qrSaved true, both lists must stay empty: there is neither a download nor a
        // stored-path update.
        repository(qrSaved = true).downloadQrCodeSuspend(42, "PO-1", "token")
        assertEquals(emptyList<String>(), downloads)
        assertEquals(emptyList<Pair<String, String>>(), storedPaths)
    }
}
