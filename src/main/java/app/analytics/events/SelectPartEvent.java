/*
 * Builds an analytics event for selecting a part, with its own EventType and JsonObject metrics.
 * Each attribute setter, such as partNumber, partName, stepNumber or procedureId, passes this
 * event and the value to a productattributes helper. The setter returns the helper's result typed
 * as a target interface so calls can be chained. The event only stores the metrics object, and
 * setMetrics replaces it whole.
 */
package app.analytics.events;

import app.entity.EventType;

import java.util.List;

import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import productattributes.AssemblyVersionTarget;
import productattributes.AssemblyVersions;
import productattributes.ManufacturerIntegrationTarget;
import productattributes.ModelIntegrationTarget;
import productattributes.ModelNumberTarget;
import productattributes.ModelNumbers;
import productattributes.PartNameTarget;
import productattributes.PartNames;
import productattributes.PartNumberTarget;
import productattributes.PartNumbers;
import productattributes.ProcedureIds;
import productattributes.ProcedureTarget;
import productattributes.ProductIds;
import productattributes.ProductIntegrationTarget;
import productattributes.ProductTarget;
import productattributes.SecureAccessKeyTokens;
import productattributes.SecureAccessKeyTarget;
import productattributes.StepNumberTarget;
import productattributes.StepNumbers;

public final class SelectPartEvent extends EventBuilder implements ProductTarget, AssemblyVersionTarget, PartNumberTarget, PartNameTarget, StepNumberTarget, ProcedureTarget, ModelNumberTarget, ProductIntegrationTarget, ModelIntegrationTarget, ManufacturerIntegrationTarget, SecureAccessKeyTarget {
   @NotNull
   public static final SelectPartEventFactory Companion = new SelectPartEventFactory();
   @NotNull
   public JsonObject metrics;

   public SelectPartEvent() {
      super(EventType.SELECT_PART);
      // A new event starts with no part or step attributes until a setter adds them.
      this.metrics = (new JsonObjectBuilder()).build();
   }

   @NotNull
   public AssemblyVersionTarget assemblyVersion(int version) {
      return AssemblyVersions.assemblyVersion(this, version);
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
   public PartNameTarget partName(@NotNull String number) {
      // The parameter named number is passed to PartNames.partName as the part's name.
      return PartNames.partName(this, number);
   }

   @NotNull
   public PartNumberTarget partNumber(@NotNull String id) {
      // The part number is taken as a String, so values with leading zeros or letters are passed
      // on unchanged.
      return PartNumbers.partNumber(this, id);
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
      // The whole list of ids is handed to the helper as given.
      return SecureAccessKeyTokens.secureAccessKeyIds(this, id);
   }

   @Override
   public void setMetrics(@NotNull JsonObject metrics) {
      // A null argument throws before the existing metrics are replaced.
      metrics.getClass();
      this.metrics = metrics;
   }

   @NotNull
   public StepNumberTarget stepNumber(int number) {
      // The step number goes to the helper as an int, with no range check here.
      return StepNumbers.stepNumber(this, number);
   }
}
