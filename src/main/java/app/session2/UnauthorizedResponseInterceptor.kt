package app.session2

import app.session.AccountManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object UnauthorizedResponseInterceptor : Interceptor, KoinComponent {
    /**
     * Koin resolves this on each use: after the modules are reloaded (a server change) it is the new one.
     */
    private val accountManager: AccountManager get() = get()

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request()).also { response ->
            // A 401 means the session is no longer valid, so the cached account is dropped.
            if (response.code == 401) {
                // The response is returned without waiting for this cleanup. Each 401 launches its
                // own check, and an account that is already logged out is left alone.
                CoroutineScope(Dispatchers.IO).launch {
                    accountManager.takeIf { it.isLoggedIn() }?.deleteCachedAccount()
                }
            }
        }
    }
}
