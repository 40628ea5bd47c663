/*
 * Builds an analytics event for playing a step, with its own EventType and JsonObject metrics.
 * Setters such as productId, stepNumber or duration delegate to productattributes helpers and
 * return the helper's result typed as a target interface. Four methods (durationWithOffScreen,
 * playerExit, screenOff and stepTimestamp) rebuild the metrics themselves instead. Each starts a
 * builder, merges the current metrics into it, puts one key, stores the built object with
 * setMetrics and returns this.
 */
package app.analytics.events;

import app.entity.EventType;

import app.result.MetricsMerger;

import java.util.List;

import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import productattributes.AssemblyProcessIds;
import productattributes.AssemblyProcessTarget;
import productattributes.AssemblyVersionTarget;
import productattributes.AssemblyVersions;
import productattributes.DurationTarget;
import productattributes.Durations;
import productattributes.LocationTarget;
import productattributes.ManufacturerIntegrationTarget;
import productattributes.ModelIntegrationTarget;
import productattributes.ModelNumberTarget;
import productattributes.ModelNumbers;
import productattributes.ProcedureIds;
import productattributes.ProcedureTarget;
import productattributes.ProductIds;
import productattributes.ProductIntegrationIds;
import productattributes.ProductIntegrationTarget;
import productattributes.ProductTarget;
import productattributes.SecureAccessKeyTokens;
import productattributes.SecureAccessKeyTarget;
import productattributes.StepNumberTarget;
import productattributes.StepNumbers;

import ui.interaction.MetricsBuilders;

public final class PlayStepEvent extends EventBuilder implements ProductTarget, AssemblyProcessTarget, ProcedureTarget, AssemblyVersionTarget, DurationTarget, StepNumberTarget, ModelNumberTarget, ProductIntegrationTarget, ModelIntegrationTarget, ManufacturerIntegrationTarget, LocationTarget, SecureAccessKeyTarget {
   @NotNull
   public static final StepEventFactory Companion = new StepEventFactory();
   @NotNull
   public JsonObject metrics;

   public PlayStepEvent() {
      super(EventType.PLAY_STEP);
      this.metrics = (new JsonObjectBuilder()).build();
   }

   @NotNull
   public AssemblyProcessTarget assemblyProcessId(@NotNull String id) {
      return AssemblyProcessIds.assemblyProcessId(this, id);
   }

   @NotNull
   public AssemblyVersionTarget assemblyVersion(int version) {
      return AssemblyVersions.assemblyVersion(this, version);
   }

   @NotNull
   public DurationTarget duration(int duration) {
      return Durations.duration(this, duration);
   }

   @NotNull
   public final PlayStepEvent durationWithOffScreen(int duration) {
      // This one starts from an empty builder, merges the current metrics and then adds its key.
      // The value is boxed as an Integer, so 42 is written as the JSON number 42 rather than the
      // string "42".
      JsonObjectBuilder builder = new JsonObjectBuilder();
      MetricsMerger.merge(builder, this.getMetrics());
      // The key is put after the merge, so this value replaces any entry with the same key that
      // the merge copied in.
      JsonElementBuildersKt.put(builder, "duration_with_off_screen", Integer.valueOf(duration));
      this.setMetrics(builder.build());
      // Returns this typed as PlayStepEvent, unlike the delegating setters, so the concrete type
      // is kept for the next call in a chain.
      return this;
   }

   @NotNull
   @Override
   public JsonObject getMetrics() {
      return this.metrics;
   }

   @NotNull
   public ModelNumberTarget modelNumber(@NotNull String number) {
      return ModelNumbers.modelNumber(this, number);
   }

   @NotNull
   public final PlayStepEvent playerExit(@NotNull String duration) {
      // Unlike durationWithOffScreen, this one seeds the builder with MetricsBuilders.of using the
      // same string, then merges the old metrics and puts player_exit as a JSON string.
      JsonObjectBuilder builder = MetricsBuilders.of(duration);
      MetricsMerger.merge(builder, this.getMetrics());
      JsonElementBuildersKt.put(builder, "player_exit", duration);
      this.setMetrics(builder.build());
      return this;
   }

   @NotNull
   public ProcedureTarget procedureId(int id) {
      return ProcedureIds.procedureId(this, id);
   }

   @NotNull
   public ProductTarget productId(int id) {
      return ProductIds.productId(this, id);
   }

   @NotNull
   public ProductIntegrationTarget productIntegrationId(@NotNull String id) {
      // This setter returns the helper's result, so the chain continues through
      // ProductIntegrationTarget and not PlayStepEvent.
      return ProductIntegrationIds.productIntegrationId(this, id);
   }

   @NotNull
   public final PlayStepEvent screenOff(@NotNull String duration) {
      JsonObjectBuilder builder = MetricsBuilders.of(duration);
      MetricsMerger.merge(builder, this.getMetrics());
      // The value is stored exactly as the given string and is not parsed as a number.
      JsonElementBuildersKt.put(builder, "screen_off", duration);
      this.setMetrics(builder.build());
      return this;
   }

   @NotNull
   @Override
   public SecureAccessKeyTarget secureAccessKeyIds(@NotNull List<String> id) {
      return SecureAccessKeyTokens.secureAccessKeyIds(this, id);
   }

   @Override
   public void setMetrics(@NotNull JsonObject metrics) {
      // A null argument throws here, so the metrics field never holds null.
      metrics.getClass();
      this.metrics = metrics;
   }

   @NotNull
   public StepNumberTarget stepNumber(int number) {
      return StepNumbers.stepNumber(this, number);
   }

   @NotNull
   public final PlayStepEvent stepTimestamp(long timestamp) {
      JsonObjectBuilder builder = new JsonObjectBuilder();
      MetricsMerger.merge(builder, this.getMetrics());
      // The long is boxed, so the timestamp is written as a JSON number rather than a string.
      JsonElementBuildersKt.put(builder, "step_timestamp", Long.valueOf(timestamp));
      this.setMetrics(builder.build());
      return this;
   }
}
