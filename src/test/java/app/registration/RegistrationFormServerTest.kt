/*
 * Exercises the registration API over real HTTP against StubServer, through the app's Retrofit
 * setup and RegistrationApi, and checks what the server stores. A shared OkHttpClient adds the
 * session cookie to each request once login has set it, so login must come before any registration
 * call. The server starts in setUp and the API is created lazily on first use, after the server
 * exists. The last test checks RegistrationStateMapper in memory, without the server.
 */
package app.registration

import android.app.Application
import app.network.provideBiltRetrofit
import app.network.provideJsonConverterFactory
import app.registration2.RegisterProductDTO
import app.registration2.RegistrationFieldDTO
import app.registration4.Field
import app.registration4.FieldType
import app.registration4.Group
import app.registration4.Line
import app.registration4.RegistrationForm
import com.galvelio.selteza.api.registration.RegistrationApi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import registration.form.UiFieldType
import retrofit2.HttpException
import stubserver.StubServer

/** The server part: the form comes from the server, an empty required field is refused, my registrations list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegistrationFormServerTest {
    /**
     * Started fresh in setUp and closed in tearDown, so each test sees empty accounts.
     */
    private lateinit var server: StubServer
    /**
     * Null until login runs, and while null the interceptor sends no Cookie header.
     */
    private var cookie: String? = null
    /**
     * The interceptor reads cookie at each request, so calls made after login carry the session
     * without rebuilding the client.
     */
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { cookie?.let { header("Cookie", it) } }.build())
    }.build()
    /**
     * Lazy because server.url() is only available after setUp; reading the lateinit server at
     * construction would throw UninitializedPropertyAccessException.
     */
    private val api by lazy {
        provideBiltRetrofit(server.url(), client, provideJsonConverterFactory()).create(RegistrationApi::class.java)
    }

    @Before
    fun setUp() {
        server = StubServer.start()
    }

    @After
    fun tearDown() = server.close()

    private fun login() {
        // UserApi does not compile yet: the session cookie is taken with a plain call
        val response = client.newCall(Request.Builder().url(server.url() + "sap/fla/snap/login")
            .post("""{"email":"ann@example.com","password":"secret1"}""".toRequestBody()).build()).execute()
        // Keeps only the name=value part of each Set-Cookie header and joins them, e.g. "a=1;
        // Path=/" and "b=2; HttpOnly" become "a=1; b=2".
        cookie = response.headers("Set-Cookie").joinToString("; ") { it.substringBefore(';') }
        response.close()
    }

    /**
     * Four filled fields; fields("") leaves serialNum empty, which the server refuses.
     */
    private fun fields(serial: String) = mutableListOf(
        RegistrationFieldDTO("firstName", "Ann", "TEXT", "First name"),
        RegistrationFieldDTO("lastName", "Lee", "TEXT", "Last name"),
        RegistrationFieldDTO("email", "ann@example.com", "EMAIL", "Email"),
        RegistrationFieldDTO("serialNum", serial, "TEXT", "Serial number"),
    )

    @Test
    fun formComesFromTheServerAndAnEmptyRequiredFieldIsRefused() = runBlocking {
        login()
        val form = api.getRegistrationForm("US", "m-nf-grill")
        // Flattens groups, then lines, then fields, in the server's order.
        val names = form.groups!!.flatMap { g -> g.lines!!.flatMap { l -> l.fields!!.map { it.name } } }
        assertEquals(listOf("firstName", "lastName", "email", "serialNum", "MODEL_NUMBER", "purchaseDate", "retailer"), names)
        assertEquals(true, form.groups!![1].lines!![0].fields!![0].isRequired)

        // runCatching keeps the HttpException so its status can be checked; a 400 reply is the
        // expected refusal.
        val refused = runCatching { api.registerProduct("US", "prod-nf-grill", RegisterProductDTO(0, fields(""))) }
        assertEquals(400, (refused.exceptionOrNull() as HttpException).code())
        api.registerProduct("US", "prod-nf-grill", RegisterProductDTO(0, fields("SN-1234")))
        // The server stores the value sent as serialNum under the key serialNumber.
        assertEquals("SN-1234", server.store.accounts["ann@example.com"]!!.registrations.single()["serialNumber"].asString)
    }

    @Test
    fun myRegistrationsListTheProductsRegistration() = runBlocking {
        login()
        api.registerProduct("US", "prod-nf-grill", RegisterProductDTO(0, fields("SN-1234")))
        // This call returns a reactive single, so blockingGet waits for it inside runBlocking.
        val mine = api.getMyRegistrationsByModelIntegrationId("US", "m-nf-grill").blockingGet().data
        assertEquals("SN-1234", mine.single().serialNumber)
    }

    @Test
    fun formStateKeepsTheServersOrderAndTypes() {
        // Every field built here gets "x" as its server default.
        fun field(name: String, type: FieldType) = Field(name, name, type, true, true, true, "", "x", emptyList(), "", "", "")
        val form = RegistrationForm(listOf(Group("Owner", listOf(Line(listOf(field("email", FieldType.EMAIL), field("day", FieldType.DATE)))))))

        // The form has one group with one line, so single() fails if the mapper adds or drops
        // groups or lines.
        val state = RegistrationStateMapper.toRegistrationFormState(form).groups.single().lines.single().fields
        assertEquals(listOf(UiFieldType.EMAIL, UiFieldType.DATE), state.map { it.fieldType })
        // every field starts valid, not marked last, with the server's default as its value
        assertTrue(state.all { it.isValid && !it.isLastField && it.value == "x" })
    }
}
