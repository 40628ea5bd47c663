/*
 * A MODEL_UPDATED analytics event that takes a product id, old and new assembly versions, a
 * trigger, a model number and a list of secure access key ids. Each of those methods hands this
 * event to a static helper in productattributes and returns the helper's result as the matching
 * target type. Metrics start as an empty JSON object, and setMetrics replaces them whole.
 */
package app.analytics.events;

import app.entity.EventType;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;
import productattributes.AssemblyVersionTarget;
import productattributes.AssemblyVersions;
import productattributes.ManufacturerIntegrationTarget;
import productattributes.ModelIntegrationTarget;
import productattributes.ModelNumberTarget;
import productattributes.ModelNumbers;
import productattributes.OldAssemblyVersionTarget;
import productattributes.OldAssemblyVersions;
import productattributes.ProductIds;
import productattributes.ProductIntegrationTarget;
import productattributes.ProductTarget;
import productattributes.SecureAccessKeyTarget;
import productattributes.SecureAccessKeyTokens;
import productattributes.TriggerTarget;
import productattributes.Triggers;

import java.util.List;

public final class ModelUpdatedEvent extends EventBuilder implements ProductTarget, OldAssemblyVersionTarget, AssemblyVersionTarget, TriggerTarget, ModelNumberTarget, ModelIntegrationTarget, ProductIntegrationTarget, ManufacturerIntegrationTarget, SecureAccessKeyTarget {
    public static final ModelUpdatedEventFactory companion = new ModelUpdatedEventFactory();
    public JsonObject metrics = new JsonObjectBuilder().build();

    public ModelUpdatedEvent() {
        super(EventType.MODEL_UPDATED);
    }

    public AssemblyVersionTarget assemblyVersion(int version) {
        return AssemblyVersions.assemblyVersion(this, version);
    }

    @Override
    public JsonObject getMetrics() {
        return this.metrics;
    }

    public ModelNumberTarget modelNumber(String modelNumber) {
        return ModelNumbers.modelNumber(this, modelNumber);
    }

    /**
     * This takes the same int type as assemblyVersion but goes to OldAssemblyVersions. Only the
     * method called tells the two apart, so swapping the calls swaps which helper records each
     * value.
     */
    public OldAssemblyVersionTarget oldAssemblyVersion(int version) {
        return OldAssemblyVersions.oldAssemblyVersion(this, version);
    }

    public ProductTarget productId(int productId) {
        return ProductIds.productId(this, productId);
    }

    @Override
    public SecureAccessKeyTarget secureAccessKeyIds(List<String> list) {
        return SecureAccessKeyTokens.secureAccessKeyIds(this, list);
    }

    @Override
    public void setMetrics(JsonObject metrics) {
        this.metrics = metrics;
    }

    /**
     * The trigger is a free-form string handed to Triggers exactly as given.
     */
    public TriggerTarget trigger(String trigger) {
        return Triggers.trigger(this, trigger);
    }
}
