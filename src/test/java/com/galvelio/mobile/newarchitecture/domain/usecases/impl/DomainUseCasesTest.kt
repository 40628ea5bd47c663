/*
 * Tests domain use cases directly, with reflective proxies as collaborators. Each proxy writes the
 * method name into the shared calls list and answers through a lambda. Most assertions compare
 * that list, so the order of entries is the order of calls or subscriptions. One test reads a real
 * product from a briefly started StubServer to build inputs for the roaming comparator.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import android.app.Application
import app.accesskey.AccessKeyRepository
import app.download4.ConnectorService
import app.geolocation.GeoRepository
import app.mapper.ProductCacheApi
import app.mapper.toProduct
import app.mystuff.MyStuffModelDescriptionDTO
import app.network.provideBiltRetrofit
import app.network.provideJsonConverterFactory
import app.receipt.ManualsRepository
import app.registration3.RegistrationRepository
import app.result2.EmptyRequestResult
import app.session.AccountManager
import app.support.AccessKeyStore
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.step.StepDao
import com.galvelio.database.dao.step_duration.StepDurationDao
import com.galvelio.mobile.newarchitecture.data.repository.StepRepositoryImpl
import com.galvelio.mobile.newarchitecture.domain.interactors.DeleteRoamingProductsFromDatabaseUseCase
import com.galvelio.mobile.newarchitecture.domain.interactors.impl.MyStuffRoamingComparator
import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateCurrentGeolocationUseCase
import com.galvelio.selteza.api.product.ProductApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import model.accesskey.AccessKeyEntity
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.lang.reflect.Proxy

/** The rules the domain use cases hold: what logout clears, which keys start geo tracking, what roaming adds or deletes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DomainUseCasesTest {
    /**
     * Shared log of call and step names, in the order they happen. The test class is built anew
     * for each test, so it starts empty each time.
     */
    private val calls = mutableListOf<String>()

    /** Records each call by name (when [record]); answers with [answer] (null when it has none). */
    private inline fun <reified T> recorder(record: Boolean = true, noinline answer: (String, Array<out Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, m, args ->
            if (m.declaringClass == Any::class.java) return@newProxyInstance if (m.name == "equals") proxy === args?.get(0) else System.identityHashCode(proxy).let { if (m.name == "hashCode") it else "fake" }
            // equals, hashCode and toString are answered by identity just above, never recorded,
            // so using a proxy in collections or messages leaves the log untouched.
            if (record) calls += m.name
            answer(m.name, args ?: emptyArray())
        } as T

    /**
     * Every logout step writes its name when subscribed, not when called, so the log shows
     * execution order. The manuals step uses the RxJava 2 Completable and throws when its name
     * equals failingStep.
     */
    private fun logout(failingStep: String? = null) = UpdateDataAfterLogoutUseCaseImpl(
        object : DeleteRoamingProductsFromDatabaseUseCase {
            // Roaming products are deleted first, as the first entry in the expected order.
            override fun invoke(): Completable = Completable.fromAction { calls += "deleteRoamingProducts" }
        },
        recorder<ManualsRepository>(record = false) { name, _ ->
            io.reactivex.Completable.fromAction { calls += name; if (name == failingStep) throw IllegalStateException(name) }
        },
        recorder<AccessKeyRepository>(record = false) { name, _ -> done(name) },
        recorder<RegistrationRepository>(record = false) { name, _ -> done(name) },
        recorder<ProductCacheApi>(record = false) { name, _ -> done(name) },
    )

    /** A step that notes its name when it runs (on subscription). */
    private fun done(name: String) = Completable.fromAction { calls += name }

    @Test
    fun logoutClearsRoamingDataKeysAndRegistrationsInOrder() {
        // The first call builds the use case and the second invokes it.
        logout()().blockingAwait()
        // Six steps run one after another: roaming products, both receipt clears, access key
        // tokens, account registrations and then product registration marks.
        assertEquals(
            listOf("deleteRoamingProducts", "clearRoamingReceipts", "clearLocalReceiptsIds", "deleteAllAccessKeySecuredTokens",
                "deleteAccountRegistrations", "markProductsUnregistered"),
            calls
        )
    }

    @Test
    fun aFailedLogoutStepSkipsTheLaterOnes() {
        // The failing step's name becomes the exception message, and blockingAwait rethrows it.
        val error = runCatching { logout(failingStep = "clearRoamingReceipts")().blockingAwait() }.exceptionOrNull()
        assertEquals("clearRoamingReceipts", error?.message)
        // Keys, registrations and the products' registered marks stay in place.
        assertEquals(listOf("deleteRoamingProducts", "clearRoamingReceipts"), calls)
    }

    /**
     * Only the id and the traceable flag vary between keys; every other field is the same.
     */
    private fun key(id: String, traceable: Boolean) =
        AccessKeyEntity(id, "", "", "", true, false, true, traceable, "", "", "", "", emptyList())

    /**
     * The repository proxy checks that the country code "US" is its first argument, then returns
     * the given keys. The default store completes every call.
     */
    private fun updateKeys(keys: List<AccessKeyEntity>, store: AccessKeyStore = recorder { _, _ -> Completable.complete() }) = UpdateAccessKeysUseCaseImpl(
        recorder<AccessKeyRepository> { _, args -> assertEquals("US", args[0]); Single.just(keys) },
        store,
        object : UpdateCurrentGeolocationUseCase {
            // A geolocation update is logged only when this Completable is subscribed.
            override fun invoke(): Completable = Completable.fromAction { calls += "updateGeolocation" }
        },
        object : GetCountryCodeUseCase {
            override fun invoke(): Single<String> = Single.just("US")
        },
    )

    @Test
    fun aGeoTraceableKeyBringsItsTermsOfUseAndAGeolocationUpdate() {
        val termsFor = mutableListOf<Any?>()
        val keys = listOf(key("open", false), key("traced", true))
        // Records the first argument of each store call to show which keys reach the terms-of-use
        // methods.
        val store = recorder<AccessKeyStore> { _, args -> termsFor += args[0]; Completable.complete() }
        // The use case returns all fetched keys, the untraceable one included.
        assertEquals(keys, updateKeys(keys, store)().blockingGet())
        // With a traceable key, the steps run in order: fetch keys, create or update terms, update
        // terms by keys, then update the geolocation.
        assertEquals(listOf("updateAccessKeys", "createOrUpdateAllTermsOfUse", "updateAllTermsOfUseByAccessKeys", "updateGeolocation"), calls)
        // Only the traceable key's terms are created and updated.
        assertEquals(listOf(listOf("traced"), listOf(key("traced", true))), termsFor)
    }

    @Test
    fun withoutATraceableKeyTheGeolocationIsNotTracked() {
        // With no traceable key, only the key fetch runs: no terms calls and no geolocation
        // update.
        updateKeys(listOf(key("open", false)))().blockingGet()
        assertEquals(listOf("updateAccessKeys"), calls)
    }

    @Test
    fun aGeolocationErrorReachesTheCallerOfTheCountryCode() {
        // Every GeoRepository method returns a Single that fails with "no location".
        val geo = recorder<GeoRepository> { _, _ -> Single.error<String>(IllegalStateException("no location")) }
        val connector = recorder<ConnectorService>(record = false) { _, _ -> "stand-in.local" }
        // The geolocation error is expected to come out of blockingGet unchanged.
        val error = runCatching { GetCountryCodeUseCaseImpl(geo, connector)().blockingGet() }.exceptionOrNull()
        assertEquals("no location", error?.message)
        // Only the geo repository's country code call is logged, because the connector proxy does
        // not record.
        assertEquals(listOf("getCountryCode"), calls)
    }

    @Test
    fun anEmptyProductIdWritesNoUpdatedDate() {
        val cache = recorder<ProductCacheApi> { _, _ -> Completable.complete() }
        // Both an empty id and null are checked, and neither may touch the cache.
        UpdateProductUpdatedDateUseCaseImpl(cache)("").blockingAwait()
        UpdateProductUpdatedDateUseCaseImpl(cache)(null).blockingAwait()
        assertEquals(emptyList<String>(), calls)
        // A real id leads to exactly one updateLocalUpdatedDate call.
        UpdateProductUpdatedDateUseCaseImpl(cache)("prod-oak-desk").blockingAwait()
        assertEquals(listOf("updateLocalUpdatedDate"), calls)
    }

    @Test
    fun aFailedStepDeletionIsOnlyLoggedAndTheProductRemovalGoesOn() {
        // Every step DAO call is logged first and then throws, since the proxy records before it
        // answers.
        val steps = recorder<StepDao> { _, _ -> throw IllegalStateException("locked") }
        val durations = recorder<StepDurationDao>()
        // blockingAwait returns normally, so the step failure is swallowed rather than passed on.
        StepRepositoryImpl(steps, durations).deleteByProduct(ProductDBO()).blockingAwait()
        // The durations are left when the steps fail; the removal is not stopped.
        assertEquals(listOf("deleteByProduct"), calls)
        // With a step DAO that returns null, both the step and duration deletions run.
        StepRepositoryImpl(recorder(), durations).deleteByProduct(ProductDBO()).blockingAwait()
        // The log holds the failed first attempt plus the steps then durations of the second run.
        assertEquals(listOf("deleteByProduct", "deleteByProduct", "deleteByProductId"), calls)
    }

    @Test
    fun offlineOnlyCachedRegistrationsAreReadAndTheProductIsLeftAsItIs() {
        // The registration repository answers every call with EmptyRequestResult.
        val registrations = recorder<RegistrationRepository> { _, _ -> Single.just(EmptyRequestResult) }
        // The account check answers true and the connector answers false, so the use case sees a
        // signed-in user who is offline.
        val useCase = GetRegistrationsUseCaseImpl(
            registrations, recorder<ProductCacheApi>(), recorder<AccountManager> { _, _ -> true },
            recorder<ConnectorService> { _, _ -> false }, recorder<GetCountryCodeUseCase>(),
        )
        assertEquals(EmptyRequestResult, useCase("model-1").blockingGet())
        // The use case checks connectivity and then reads only cached registrations by model id;
        // the product cache and country code are never called.
        assertEquals(listOf("isConnected", "getAllCachedRegistrationsByModelIntegrationId"), calls)
    }

    @Test
    fun roamingComparisonKeepsSharedModelsAddsNewLocalOnesAndDeletesOnesGoneFromTheServer() {
        // The server is started only to obtain a fully mapped product and is closed once it is
        // read.
        val server = StubServer.start()
        val api = provideBiltRetrofit(server.url(), OkHttpClient(), provideJsonConverterFactory()).create(ProductApi::class.java)
        val desk = api.getProductByProductIntegrationIdSingle("US", "prod-oak-desk", "").blockingGet().productDTO.toProduct()
        server.close()
        // Three copies of one product differ only by model id and backend flag.
        val shared = desk.copy(modelIntegrationId = "m-shared")
        val newLocal = desk.copy(modelIntegrationId = "m-new", isAlreadyOnBackend = false)
        val removedOnServer = desk.copy(modelIntegrationId = "m-gone", isAlreadyOnBackend = true)
        val remote = listOf(MyStuffModelDescriptionDTO("m-shared"), MyStuffModelDescriptionDTO("m-remote"))

        // Local models: m-shared, m-new (not on the backend) and m-gone (on the backend). Remote
        // models: m-shared and m-remote.
        val result = MyStuffRoamingComparator.compare(listOf(shared, newLocal, removedOnServer), remote)

        // m-shared is present on both sides, m-new is to be added, m-gone was removed on the
        // server and is deleted locally, and m-remote exists only on the server.
        assertEquals(setOf(remote[0]), result.presentOnBoth)
        assertEquals(listOf(newLocal), result.presentOnLocalAbsentOnBackend)
        assertEquals(setOf(removedOnServer), result.shouldBeDeleted)
        assertEquals(listOf(remote[1]), result.presentOnBackendAbsentOnLocal)
    }
}
