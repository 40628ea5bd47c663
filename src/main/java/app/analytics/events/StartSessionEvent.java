/*
 * Builds the analytics event sent when a session starts, collecting device and app details into a
 * JsonObject of metrics. Each setter builds a new object: it seeds a builder (with
 * MetricsBuilders.of or an empty one), merges the current metrics, puts one key, stores the result
 * with setMetrics and returns this. Because each call returns this, the setters can be chained in
 * any order, and each adds its own key.
 */
package app.analytics.events;

import app.entity.EventType;

import app.result.MetricsMerger;

import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import ui.interaction.MetricsBuilders;

public final class StartSessionEvent extends EventBuilder {
   @NotNull
   public static final SessionStartEventFactory Companion = new SessionStartEventFactory();
   @NotNull
   public JsonObject metrics;

   public StartSessionEvent() {
      super(EventType.START_SESSION);
      this.metrics = (new JsonObjectBuilder()).build();
   }

   @NotNull
   public final StartSessionEvent appVersion(@NotNull String label) {
      // The builder is seeded from the label, the existing metrics are merged in, and _app_version
      // is put last, so it replaces any earlier value under that key.
      JsonObjectBuilder builder = MetricsBuilders.of(label);
      MetricsMerger.merge(builder, this.getMetrics());
      JsonElementBuildersKt.put(builder, "_app_version", label);
      this.setMetrics(builder.build());
      return this;
   }

   @NotNull
   public final StartSessionEvent carrier(@NotNull String label) {
      JsonObjectBuilder builder = MetricsBuilders.of(label);
      MetricsMerger.merge(builder, this.getMetrics());
      // The carrier label is stored as given, as a JSON string.
      JsonElementBuildersKt.put(builder, "_carrier", label);
      this.setMetrics(builder.build());
      return this;
   }

   @NotNull
   public final StartSessionEvent density(@NotNull String duration) {
      // The parameter is named duration, but it is stored under _density as a string.
      JsonObjectBuilder builder = MetricsBuilders.of(duration);
      MetricsMerger.merge(builder, this.getMetrics());
      JsonElementBuildersKt.put(builder, "_density", duration);
      this.setMetrics(builder.build());
      return this;
   }

   @NotNull
   public final StartSessionEvent device(@NotNull String label) {
      JsonObjectBuilder builder = MetricsBuilders.of(label);
      MetricsMerger.merge(builder, this.getMetrics());
      JsonElementBuildersKt.put(builder, "_device", label);
      this.setMetrics(builder.build());
      return this;
   }

   @NotNull
   @Override
   public JsonObject getMetrics() {
      return this.metrics;
   }

   @NotNull
   public final StartSessionEvent isOnSapNetwork(boolean onSapNetwork) {
      // This one starts from an empty builder instead of MetricsBuilders.of.
      JsonObjectBuilder builder = new JsonObjectBuilder();
      MetricsMerger.merge(builder, this.getMetrics());
      String value;
      // The flag is stored as a string rather than a JSON boolean: true becomes "1" and false
      // becomes "0".
      if (onSapNetwork) {
         value = "1";
      } else {
         value = "0";
      }

      // Unlike most keys here, this one has no leading underscore.
      JsonElementBuildersKt.put(builder, "isOnSapNetwork", value);
      this.setMetrics(builder.build());
      return this;
   }

   @NotNull
   public final StartSessionEvent locale(@NotNull String locale) {
      JsonObjectBuilder builder = MetricsBuilders.of(locale);
      MetricsMerger.merge(builder, this.getMetrics());
      // The locale string is stored as given, and no format is checked.
      JsonElementBuildersKt.put(builder, "_locale", locale);
      this.setMetrics(builder.build());
      return this;
   }

   @NotNull
   public final StartSessionEvent os(@NotNull String label) {
      JsonObjectBuilder builder = MetricsBuilders.of(label);
      MetricsMerger.merge(builder, this.getMetrics());
      JsonElementBuildersKt.put(builder, "_os", label);
      this.setMetrics(builder.build());
      return this;
   }

   @NotNull
   public final StartSessionEvent osVersion(@NotNull String label) {
      JsonObjectBuilder builder = MetricsBuilders.of(label);
      MetricsMerger.merge(builder, this.getMetrics());
      JsonElementBuildersKt.put(builder, "_os_version", label);
      this.setMetrics(builder.build());
      return this;
   }

   @NotNull
   public final StartSessionEvent resolution(@NotNull String resolution) {
      // The resolution is taken as one ready-made string, not as separate width and height values.
      JsonObjectBuilder builder = MetricsBuilders.of(resolution);
      MetricsMerger.merge(builder, this.getMetrics());
      JsonElementBuildersKt.put(builder, "_resolution", resolution);
      this.setMetrics(builder.build());
      return this;
   }

   @NotNull
   public final StartSessionEvent sdkVersion(@NotNull String version) {
      JsonObjectBuilder builder = MetricsBuilders.of(version);
      MetricsMerger.merge(builder, this.getMetrics());
      // This key also has no leading underscore, unlike the device and app keys above.
      JsonElementBuildersKt.put(builder, "sdk_version", version);
      this.setMetrics(builder.build());
      return this;
   }

   @Override
   public void setMetrics(@NotNull JsonObject metrics) {
      // A null argument throws before the field changes, so the metrics field never becomes null.
      metrics.getClass();
      this.metrics = metrics;
   }
}
