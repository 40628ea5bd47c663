package testsupport

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Each start makes its BiltApplication the JVM's default uncaught-exception handler (one per device process). Under
 * Robolectric every test starts a new app and stops its Koin at the end, so a background failure of an earlier start
 * would reach that stopped app's handler in a later test. After each test the default handler is cleared.
 */
class ResetUncaughtHandlerListener : RunListener() {
    override fun testFinished(description: Description) = Thread.setDefaultUncaughtExceptionHandler(null)
}
