/*
 * Builds an analytics event for saving a receipt, with its own EventType and JsonObject metrics.
 * productId, productIntegrationId and secureAccessKeyIds pass this event to productattributes
 * helpers and return their results typed as target interfaces. languageCode instead rebuilds the
 * metrics itself and returns this.
 */
package app.analytics.events;

import app.entity.EventType;

import app.result.MetricsMerger;

import java.util.List;

import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import productattributes.ProductIds;
import productattributes.ProductIntegrationIds;
import productattributes.ProductIntegrationTarget;
import productattributes.ProductTarget;
import productattributes.SecureAccessKeyTokens;
import productattributes.SecureAccessKeyTarget;

import ui.interaction.MetricsBuilders;

public final class SaveReceiptEvent extends EventBuilder implements ProductTarget, ProductIntegrationTarget, SecureAccessKeyTarget {
   @NotNull
   public static final SaveReceiptEventFactory Companion = new SaveReceiptEventFactory();
   @NotNull
   public JsonObject metrics;

   public SaveReceiptEvent() {
      super(EventType.SAVE_RECEIPT);
      this.metrics = (new JsonObjectBuilder()).build();
   }

   @NotNull
   @Override
   public JsonObject getMetrics() {
      return this.metrics;
   }

   @NotNull
   public final SaveReceiptEvent languageCode(@NotNull String code) {
      // The builder is seeded by MetricsBuilders.of with the code, the current metrics are merged
      // in, and language_code is put last. That way the new code replaces any language_code entry
      // copied by the merge.
      JsonObjectBuilder builder = MetricsBuilders.of(code);
      MetricsMerger.merge(builder, this.getMetrics());
      JsonElementBuildersKt.put(builder, "language_code", code);
      this.setMetrics(builder.build());
      // Returns this typed as SaveReceiptEvent, so the chain keeps its concrete type.
      return this;
   }

   @NotNull
   public ProductTarget productId(int id) {
      return ProductIds.productId(this, id);
   }

   @NotNull
   public ProductIntegrationTarget productIntegrationId(@NotNull String id) {
      return ProductIntegrationIds.productIntegrationId(this, id);
   }

   @NotNull
   @Override
   public SecureAccessKeyTarget secureAccessKeyIds(@NotNull List<String> id) {
      // The list is passed to the helper unchanged. Empty or duplicate ids are not filtered here.
      return SecureAccessKeyTokens.secureAccessKeyIds(this, id);
   }

   @Override
   public void setMetrics(@NotNull JsonObject metrics) {
      // getClass throws NullPointerException on null before the field is assigned.
      metrics.getClass();
      this.metrics = metrics;
   }
}
