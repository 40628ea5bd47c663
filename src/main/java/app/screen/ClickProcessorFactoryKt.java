/*
 * get ignores its key and returns a new DebouncedEventProcessor on every call.
 */
package app.screen;

public abstract class ClickProcessorFactoryKt {
   public static final Attribute get(ProcessorKey key) {
      return (Attribute)(new DebouncedEventProcessor());
   }
}
