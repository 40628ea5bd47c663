/*
 * Adapts a one-argument callback to a no-argument Kotlin function by binding it to one Accessory;
 * each invoke calls the callback with that item and returns Unit.
 */
package app.accessories.ui;

import app.accessory.Accessory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class CallbackRunnable implements Function0 {
   @NotNull
   public final Function1 callback;
   @NotNull
   public final Accessory item;

   public CallbackRunnable(@NotNull Function1 callback, @NotNull Accessory item) {
      super();
      this.callback = callback;
      this.item = item;
   }

   public final void invokeCallback() {
      // Both fields are final, so every call passes the same item to the same callback.
      this.callback.invoke(this.item);
   }

   @Override
   public Object invoke() {
      this.invokeCallback();
      return Unit.INSTANCE;
   }
}
