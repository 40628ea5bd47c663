package app.notifications;

import app.crashreport.AppLogger;
import app.crashreport.AppLoggers;
import coroutines.AbstractContextElement;
import coroutines.CoroutineContext;
import coroutinesx.CoroutineExceptionHandler;
import coroutinesx.CoroutineExceptionHandlerKey;

public final class NotificationExceptionHandler extends AbstractContextElement implements CoroutineExceptionHandler {

    public NotificationExceptionHandler(CoroutineExceptionHandlerKey key) {
        super(key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        AppLogger logger = ((AppLogger) AppLoggers.getBiltLogger());
        logger.e(exception);
    }

}
