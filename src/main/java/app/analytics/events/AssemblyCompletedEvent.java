/*
 * Builds an analytics event for a completed assembly, with its own EventType and a JsonObject of
 * metrics. Attribute setters such as productId, modelNumber or secureAccessKeyIds pass this event
 * and the value to a helper in productattributes. Each returns the helper's result typed as the
 * matching target interface, so calls can be chained. The event itself only holds the metrics
 * object, and setMetrics replaces that object as a whole.
 */
package app.analytics.events;

import app.entity.EventType;

import java.util.List;

import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import productattributes.AssemblyProcessIds;
import productattributes.AssemblyProcessTarget;
import productattributes.AssemblyVersionTarget;
import productattributes.AssemblyVersions;
import productattributes.IntegrationIds;
import productattributes.IntegrationTarget;
import productattributes.LocationTarget;
import productattributes.ManufacturerIntegrationTarget;
import productattributes.ModelIntegrationTarget;
import productattributes.ModelNumberTarget;
import productattributes.ModelNumbers;
import productattributes.ProcedureIds;
import productattributes.ProcedureTarget;
import productattributes.ProductIds;
import productattributes.ProductIntegrationTarget;
import productattributes.ProductTarget;
import productattributes.SecureAccessKeyTokens;
import productattributes.SecureAccessKeyTarget;

public final class AssemblyCompletedEvent extends EventBuilder implements IntegrationTarget, ProcedureTarget, ModelNumberTarget, ProductTarget, AssemblyProcessTarget, AssemblyVersionTarget, ProductIntegrationTarget, ModelIntegrationTarget, ManufacturerIntegrationTarget, LocationTarget, SecureAccessKeyTarget {
   @NotNull
   public static final AssemblyCompletedEventFactory Companion = new AssemblyCompletedEventFactory();
   @NotNull
   public JsonObject metrics;

   public AssemblyCompletedEvent() {
      super(EventType.ASSEMBLY_COMPLETED);
      // An empty builder yields an empty object, so a new event carries no attributes until a
      // setter adds them.
      this.metrics = (new JsonObjectBuilder()).build();
   }

   @NotNull
   public AssemblyProcessTarget assemblyProcessId(@NotNull String id) {
      // The declared return type is the target interface rather than this class, so a chain can
      // continue only with that interface's methods.
      return AssemblyProcessIds.assemblyProcessId(this, id);
   }

   @NotNull
   public AssemblyVersionTarget assemblyVersion(int version) {
      // The version is passed to the helper as an int, and no range is checked here.
      return AssemblyVersions.assemblyVersion(this, version);
   }

   @NotNull
   @Override
   public JsonObject getMetrics() {
      return this.metrics;
   }

   @NotNull
   public IntegrationTarget integrationId(@NotNull String id) {
      return IntegrationIds.integrationId(this, id);
   }

   @NotNull
   public ModelNumberTarget modelNumber(@NotNull String number) {
      return ModelNumbers.modelNumber(this, number);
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
   @Override
   public SecureAccessKeyTarget secureAccessKeyIds(@NotNull List<String> id) {
      // The whole list of ids goes to the helper as given, with no check for empty or duplicate
      // entries here.
      return SecureAccessKeyTokens.secureAccessKeyIds(this, id);
   }

   @Override
   public void setMetrics(@NotNull JsonObject metrics) {
      // A null argument throws NullPointerException before the current metrics are overwritten.
      metrics.getClass();
      this.metrics = metrics;
   }
}
