/*
 * Coroutine exception handler registered under the key given to its constructor. Any uncaught
 * exception in a coroutine using this handler is passed to the app logger's e method, and nothing
 * is rethrown.
 */
package app.notifications;

import app.crashreport.AppLogger;
import app.crashreport.AppLoggers;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class NotificationExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public NotificationExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        // The logger from getBiltLogger must be an AppLogger, or the cast fails inside the
        // handler.
        AppLogger logger = ((AppLogger) AppLoggers.getBiltLogger());
        logger.e(exception);
    }

}
