/*
 * Checks that TermsOfUseRepository.acceptTermsOfUse ends in an error and writes nothing to the
 * database when the accept call answers with any status other than 204. The dao is an in-memory
 * object whose only recording method, createOrUpdateTermsOfUse, appends to stored when its
 * Completable runs. The api object answers with a fixed status chosen per instance.
 */
package app.support

import app.termsofuse.TermsOfUseAcceptanceRequest
import app.termsofuse.TermsOfUseDTO
import com.galvelio.database.dao.access_key.AccessKeyDBO
import com.galvelio.database.dao.terms_of_use.TermsOfUseDBO
import com.galvelio.database.dao.terms_of_use.TermsOfUseDao
import com.galvelio.selteza.api.terms_of_use.TermsOfUseApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response
import termsofuse.TermsOfUseEntity

/** Accepting terms of use -- only a 204 answer counts; another status stores nothing. */
class TermsOfUseRepositoryTest {

    private val stored = mutableListOf<TermsOfUseDBO>()

    /**
     * Only createOrUpdateTermsOfUse has an effect. The reads answer null, or a Single that never
     * emits, and the other writes complete at once.
     */
    private val dao = object : TermsOfUseDao {
        override fun getTermsOfUseByTokenId(tokenId: String): TermsOfUseDBO? = null
        override fun updateTermsOfUseByAccessKey(accessKeyDBO: AccessKeyDBO): Completable = Completable.complete()
        override fun getTermsOfUseByTokenIdRx(tokenId: String): Single<TermsOfUseDBO> = Single.never()
        override fun deleteAllTermsOfUse(): Completable = Completable.complete()
        // The append happens only when the Completable is subscribed, so a Completable that is
        // built but never subscribed leaves stored empty.
        override fun createOrUpdateTermsOfUse(termsOfUseDBO: TermsOfUseDBO): Completable =
            Completable.fromAction { stored += termsOfUseDBO }
    }

    /**
     * Code 204 yields a successful Response with an empty body; any other code, such as 403,
     * yields an error Response whose body is "refused". This api uses RxJava 2 types while the dao
     * uses RxJava 3.
     */
    private fun api(code: Int) = object : TermsOfUseApi {
        override fun acceptTermsOfUse(countryCode: String, request: TermsOfUseAcceptanceRequest): io.reactivex.Single<Response<ResponseBody>> =
            io.reactivex.Single.just(
                if (code == 204) Response.success<ResponseBody>(204, "".toResponseBody())
                else Response.error<ResponseBody>(code, "refused".toResponseBody())
            )

        // Answers an accepted DTO for any country and token.
        override fun getTermsOfUse(countryCode: String, tokenId: String): io.reactivex.Single<TermsOfUseDTO> =
            io.reactivex.Single.just(TermsOfUseDTO(isAccepted = true))
    }

    private val entity = TermsOfUseEntity("TOKEN1", false, null, null, "file-1", "Terms")

    @Test
    fun acceptFailsAndStoresNothingOnAnotherStatus() {
        // Any Throwable passes the check; it only requires that the stream ends in an error rather
        // than completing.
        TermsOfUseRepository(api(403), dao).acceptTermsOfUse(listOf(entity), "US").test().assertError(Throwable::class.java)
        assertEquals(0, stored.size)
    }
}
