/*
 * Coroutine exception handler that sends every uncaught coroutine exception to the app-wide error
 * logger. The key given to the constructor is the one it is registered under in the coroutine
 * context.
 */
package analytics4;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import app.crashreport.BiltLogger;
import app.crashreport.BiltLoggers;

public final class BiltExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   public BiltExceptionHandler(CoroutineExceptionHandler.Key key) {
      super(key);
   }

   @Override
   public void handleException(CoroutineContext context, Throwable exception) {
      ((BiltLogger) BiltLoggers.getBiltLogger()).e(exception);
   }
}
