package app.download4

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.session2.UnauthorizedResponseInterceptor
import app.accessories4.BiltPreferences
import app.config2.BiltConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.concurrent.TimeUnit

/**
 * The bound [ConnectorService]: host from the KEY_URL_HOST preference (the production host is stored
 * when none is set), connectivity from the system, and the OkHttp client the Retrofit APIs share.
 */
class ConnectivityMonitorImpl : ConnectorServiceImpl(), KoinComponent {

    private val context: Context by inject()
    val preferences: BiltPreferences by inject()

    override fun getUrlHost(): String {
        val host = preferences.getString(KEY_URL_HOST, "")
        if (host.isEmpty()) {
            preferences.putString(KEY_URL_HOST, DEFAULT_URL_HOST)
            return DEFAULT_URL_HOST
        }
        return host
    }

    override fun isConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    override fun clearInstance() {
        client = null
    }

    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)

    /**
     * One client for all APIs; rebuilt after [clearInstance] (a host change). Besides the given
     * interceptors it carries [UnauthorizedResponseInterceptor] (a 401 drops the cached account),
     * which nothing else installs, and the session that sign-in hands to [BiltConfig] (cookie and
     * CSRF token, as the Ktor clients send them through CommonMobileHeaders).
     */
    fun provideOkHttpClient(vararg interceptors: Interceptor): OkHttpClient =
        client ?: OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().apply {
                    BiltConfig.cookie?.let { header("Cookie", it) }
                    BiltConfig.csrfToken?.let { header("BILT-CSRF-Token", it) }
                }.build())
            }
            .apply { interceptors.forEach { addInterceptor(it) } }
            .addInterceptor(UnauthorizedResponseInterceptor)
            .build()
            .also { client = it }

    private var client: OkHttpClient? = null

    companion object {
        const val KEY_URL_HOST = "KEY_URL_HOST"
        const val DEFAULT_URL_HOST = "https://publishers.example"
        private const val TIMEOUT_SECONDS = 60L
    }
}
