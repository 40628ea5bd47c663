package app.event;

/**
 * This ensures that an action triggers only once.
 */
public abstract class OneShotHandler {

   public boolean handled;

   /**
    * Runs {@code action} only if it hasn't been run already.
    */
   public final void handleEvent(kotlin.jvm.functions.Function0 action) {
      if (!handled) {
         action.invoke();
         // Set only after the action returns, so an action that throws can run again.
         handled = true;
      }
   }
}
