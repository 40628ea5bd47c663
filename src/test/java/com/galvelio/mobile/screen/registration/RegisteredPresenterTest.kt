/*
 * Drives the registrations presenter against JDK-proxy doubles of every collaborator and records
 * each call the presenter makes on its view. The product DAO double answers only the two queries
 * the presenter is expected to make, and only for the exact arguments; any other method throws
 * with its name. The connectivity double answers every call with the mutable online flag. Tests
 * change localProduct or online between presenter calls and compare the recorded view calls in
 * order.
 */
package com.galvelio.mobile.screen.registration

import android.app.Application
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.registration.RegistrationDBO
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
/** The rules in the "My registrations" screen's presenter: the list shown and the add-registration button. */
class RegisteredPresenterTest {
    /**
     * Each view call as its method name and argument list, in call order; both tests assert on it.
     */
    private val shown = mutableListOf<Pair<String, List<Any?>>>()
    private val first = RegistrationDBO().apply { serialNumber = "SN-1" }
    private val second = RegistrationDBO().apply { serialNumber = "SN-2" }
    /**
     * Set to null so that the lookup by integration id finds no product.
     */
    private var localProduct: ProductDBO? = ProductDBO()
    private var online = true

    /**
     * Builds a proxy for interface T. Any method returning Single gets Single.never(), so no
     * collaborator's Rx chain ever emits. Every other call goes to answer with the method name and
     * its arguments, or an empty list for a call without arguments.
     */
    private inline fun <reified T> fake(crossinline answer: (String, List<Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            if (m.returnType == Single::class.java) Single.never<Any>() else answer(m.name, args?.toList().orEmpty())
        } as T

    /**
     * The registration query returns SN-1 twice, as two separate objects. Because of takeIf, both
     * queries answer null when the arguments differ from the expected integration id or product id
     * 7.
     */
    private val presenter = RegisteredPresenter(
        productId = 7, productIntegrationId = "prod-nf-grill",
        connectivityObserver = fake { _, _ -> online },
        fileManager = fake(), labsModeModule = fake(), analyticsTracker = fake(), productModelDAO = fake(),
        productDAO = fake { name, args ->
            when (name) {
                "queryProductByProductIntegrationId" -> localProduct.takeIf { args == listOf("prod-nf-grill") }
                "queryForProductRegistration" -> listOf(first, second, RegistrationDBO().apply { serialNumber = "SN-1" }).takeIf { args == listOf(7) }
                else -> error(name)
            }
        },
        socialSharingRepository = fake(), productRepository = fake(), updateProductModelUseCase = fake(),
        addProductToRoamingUseCase = fake(), updateProductUpdatedDateUseCase = fake(),
        getProductFromApiByProductIntegrationIdUseCase = fake(), getProductByProductIntegrationIdUseCase = fake(),
        accessKeyRepository = fake(),
    ).apply { attachView(fake { name, args -> shown += name to args }) }

    @Test
    fun listsTheProductsRegistrationsOnceEachAndNoneForAnUnknownProduct() {
        // The first call sees the local product and its three registrations.
        presenter.initRegistrations()
        localProduct = null
        presenter.initRegistrations()

        // The first call shows [first, second], with the second SN-1 dropped. With no local
        // product, the second call shows an empty list.
        assertEquals(listOf("setRegistrations" to listOf(listOf(first, second)), "setRegistrations" to listOf(emptyList<RegistrationDBO>())), shown)
    }

    @Test
    fun addingARegistrationOfflineShowsTheNoConnectionDialogInstead() {
        // Offline, the presenter only shows the dialog. Online, it opens the fragment. Only the
        // method names are compared.
        online = false
        presenter.openRegistrationFragment()
        online = true
        presenter.openRegistrationFragment()

        assertEquals(listOf("showNoConnectionDialog", "openRegistrationFragment"), shown.map { it.first })
    }
}
