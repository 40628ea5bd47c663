/*
 * A MODEL_CORRUPTED_EVENT analytics event that records a product id, an assembly version and a
 * model number. Each of these methods passes this event to a static helper in productattributes
 * and returns the helper's result, typed as the matching target interface. The metrics start as an
 * empty JSON object, and setMetrics replaces them as a whole.
 */
package app.analytics.events;

import app.entity.EventType;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;
import productattributes.AssemblyVersionTarget;
import productattributes.AssemblyVersions;
import productattributes.ModelNumberTarget;
import productattributes.ModelNumbers;
import productattributes.ProductIds;
import productattributes.ProductTarget;

public final class ModelCorruptedEvent extends EventBuilder implements ProductTarget, AssemblyVersionTarget, ModelNumberTarget {
    public static final ModelCorruptedEventFactory companion = new ModelCorruptedEventFactory();
    public JsonObject metrics = new JsonObjectBuilder().build();

    public ModelCorruptedEvent() {
        super(EventType.MODEL_CORRUPTED_EVENT);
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

    public ProductTarget productId(int productId) {
        return ProductIds.productId(this, productId);
    }

    @Override
    public void setMetrics(JsonObject metrics) {
        this.metrics = metrics;
    }
}
