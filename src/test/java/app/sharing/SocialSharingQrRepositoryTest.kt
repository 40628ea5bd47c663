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

/** The share screen's QR code: downloaded once per user and QR id, and its saved path stored on the record. */
class SocialSharingQrRepositoryTest {

    private val record = SocialSharingDBO(1, "https://share/link", "qr-7", "PO-1", "")
    private val downloads = mutableListOf<String>()
    private val storedPaths = mutableListOf<Pair<String, String>>()

    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answer(m.name, args ?: emptyArray())
        } as T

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
    fun downloadsTheQrCodeAndStoresItsPath() = runBlocking {
        repository(qrSaved = false).downloadQrCodeSuspend(42, "PO-1", "token")
        assertEquals(listOf("downloadFileWithExternalFileIdSuspend:qr-7"), downloads)
        assertEquals(listOf("PO-1" to "/files/42/qr/qr-7"), storedPaths)
    }

    @Test
    fun aSavedQrCodeIsNotDownloadedAgain() = runBlocking {
        repository(qrSaved = true).downloadQrCodeSuspend(42, "PO-1", "token")
        assertEquals(emptyList<String>(), downloads)
        assertEquals(emptyList<Pair<String, String>>(), storedPaths)
    }
}
