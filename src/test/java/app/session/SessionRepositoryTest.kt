package app.session

import testsupport.unused
import app.account.AccountProvider
import app.geolocation.GeoRepository
import app.model.Account
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertNull
import org.junit.Test

/** The account the app shows follows the stored one. */
class SessionRepositoryTest {

    /** A 401 drops the stored account while the start's load has read it but not yet shown it: the app ends signed out. */
    @Test fun aSignOutWhileTheStartsLoadIsUnderWayLeavesNoAccount() = runBlocking {
        var stored: Account? = Account(7, "Ann", "Lee", "ann@example.com", "EMAIL", "s1", "c1", "", true, "u7")
        val read = CompletableDeferred<Unit>()
        val goOn = CompletableDeferred<Unit>()
        val provider = object : AccountProvider by unused() {
            override suspend fun getAccount(): Account? = stored.also {
                // The start's load (the first) is held once it has read.
                if (read.complete(Unit)) goOn.await()
            }
            override suspend fun deleteCachedAccount() { stored = null }
        }
        val session = SessionRepository(provider, unused<GeoRepository>())
        read.await()
        val signOut = launch(Dispatchers.IO) { session.deleteCachedAccount() }
        withTimeoutOrNull(500) { signOut.join() }
        goOn.complete(Unit)
        signOut.join()
        delay(200)
        assertNull(session.getAccount().value)
    }
}
