package app.event;

/**
 * A wrapper around event {@code content} that gets delivered only if has not been delivered
 * previously.
 */
public abstract class ConsumableEvent {
   public boolean handled;
   public final Object content;

   public ConsumableEvent(Object content) {
      this.content = content;
   }

   /**
    * Returns the content and prevents its use again.
    */
   public final Object getContentIfNotHandledOrReturnNull() {
      if (handled) {
         return null;
      }
      // The flag flips on the first call, so every later call returns null; a null content looks
      // the same.
      handled = true;
      return content;
   }
}
