/*
 * Runs IxveNoClient against a StubServer started fresh for each test. setUp puts the server's URL,
 * without its trailing slash, into BiltEnvHolder so the client's requests reach it. The cases are
 * a model with accessories and procedures, a model not paired with the product, and a server
 * already closed when the request is made.
 */
package accessories3

import android.app.Application
import app.entity.BiltEnv
import app.env.BiltEnvHolder
import app.error.BILTNetworkErrorType
import app.result.IxveNoResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The server call: the accessories of a product's model through the app's Ktor client (IxveNoClient). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IxveNoClientTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start()
        // The base URL the app's setting (KEY_URL_HOST) puts into the environment holder.
        BiltEnvHolder.biltEnv = BiltEnv(server.url().trimEnd('/'))
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun accessoriesOfTheModelWithTheirStepsComeFromTheServer() = runBlocking {
        // The accessory ids are compared as a list, so the order they come back in is part of the
        // check.
        val result = IxveNoDefaults.getIxveNo(IxveNoClient(), modelId = "m-oak-shelf-w", productId = "prod-oak-shelf")
        val ixveNo = (result as IxveNoResult.Success).result
        assertEquals(listOf("acc-shelf-wallstrap", "acc-shelf-bins"), ixveNo.accessories.map { it.accessoryIntegrationId })
        assertEquals("Wall strap kit", ixveNo.accessories[0].name)
        assertEquals(401, ixveNo.procedures.single().procedureId)
        assertEquals(6, ixveNo.procedures.single().steps.single().stepId)
        assertFalse(ixveNo.isFromCache)
    }

    @Test
    fun aModelOfAnotherProductIsANotFoundFailure() = runBlocking {
        // This model is not paired with this product on the server, and the client reports that as
        // a GENERAL failure carrying at least one error.
        val result = IxveNoClient().getIxveNo(modelId = "m-oak-desk", productId = "prod-oak-shelf")
        val error = (result as IxveNoResult.Failure).error
        assertEquals(BILTNetworkErrorType.GENERAL, error.errorType)
        assertTrue(error.errors.isNotEmpty())
    }

    @Test
    fun noServerIsAFailureWithCodeMinusOne() = runBlocking {
        // Closing the server before the request makes the connection fail. The client reports that
        // as NO_CONNECTION with the single error code "-1". tearDown then closes the server a
        // second time.
        server.close()
        val result = IxveNoClient().getIxveNo(modelId = "m-oak-shelf-w", productId = "prod-oak-shelf")
        val error = (result as IxveNoResult.Failure).error
        assertEquals(BILTNetworkErrorType.NO_CONNECTION, error.errorType)
        assertEquals("-1", error.errors.single().errorCode)
    }
}
