/*
 * Adapts a two-argument link callback to a no-argument Kotlin function by binding it to one
 * Accessory. Each invoke forwards the item with its link, and does nothing when getLink returns
 * null.
 */
package app.accessories.ui;

import app.accessory.Accessory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class LinkClickRunnable implements Function0 {
   @NotNull
   public final Accessory item;
   @NotNull
   public final Function2 onLink;

   public LinkClickRunnable(@NotNull Accessory item, @NotNull Function2 onLink) {
      super();
      this.item = item;
      this.onLink = onLink;
   }

   // Only accessories that carry a link are forwarded
   public final void invokeLink() {
      String link = this.item.getLink();
      if (link != null) {
         // The link is read once into a local variable, so the value passed here is the same
         // non-null value that was checked above.
         this.onLink.invoke(this.item, link);
      }

   }

   @Override
   public Object invoke() {
      this.invokeLink();
      return Unit.INSTANCE;
   }
}
