/*
 * Builds an EMBEDDED_ASSEMBLY_STARTED analytics event through chained setters that each add one
 * main_* identifier to its metrics. Every setter runs the same steps: start a fresh builder, copy
 * the current metrics into it with MetricsMerger.merge, put its own key, then store the built
 * object through setMetrics and return this. Each call replaces the metrics object rather than
 * changing it in place. Because the put comes after the merge, the new value is the last write for
 * its key.
 */
package app.analytics.events;

import app.entity.EventType;
import app.result.MetricsMerger;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;
import ui.interaction.MetricsBuilders;

public final class MainIdentifiersEvent extends AssemblyStartedEventBuilder {
    public static final EmbeddedAssemblyStartedEventFactory companion = new EmbeddedAssemblyStartedEventFactory();
    public JsonObject metrics = new JsonObjectBuilder().build();

    public MainIdentifiersEvent() {
        super(EventType.EMBEDDED_ASSEMBLY_STARTED);
    }

    @Override
    public JsonObject getMetrics() {
        return this.metrics;
    }

    public final MainIdentifiersEvent mainManufacturerIntegrationId(String manufacturerIntegrationId) {
        // The string setters seed their builder with MetricsBuilders.of(value), whereas
        // mainProcedureId and mainStepNumber start from an empty JsonObjectBuilder.
        JsonObjectBuilder of = MetricsBuilders.of(manufacturerIntegrationId);
        MetricsMerger.merge(of, getMetrics());
        JsonElementBuildersKt.put(of, "main_manufacturer_integration_id", manufacturerIntegrationId);
        setMetrics(of.build());
        return this;
    }

    public final MainIdentifiersEvent mainModelIntegrationId(String modelIntegrationId) {
        JsonObjectBuilder of = MetricsBuilders.of(modelIntegrationId);
        MetricsMerger.merge(of, getMetrics());
        JsonElementBuildersKt.put(of, "main_model_integration_id", modelIntegrationId);
        setMetrics(of.build());
        return this;
    }

    public final MainIdentifiersEvent mainProcedureId(int procedureId) {
        JsonObjectBuilder metricsBuilder = new JsonObjectBuilder();
        MetricsMerger.merge(metricsBuilder, getMetrics());
        // Boxing to Integer selects the Number overload of put, so the id is stored as a JSON
        // number rather than a string.
        JsonElementBuildersKt.put(metricsBuilder, "main_procedure_id", Integer.valueOf(procedureId));
        setMetrics(metricsBuilder.build());
        return this;
    }

    public final MainIdentifiersEvent mainProductIntegrationId(String productIntegrationId) {
        JsonObjectBuilder of = MetricsBuilders.of(productIntegrationId);
        MetricsMerger.merge(of, getMetrics());
        JsonElementBuildersKt.put(of, "main_product_integration_id", productIntegrationId);
        setMetrics(of.build());
        return this;
    }

    public final MainIdentifiersEvent mainStepNumber(int stepNumber) {
        JsonObjectBuilder metricsBuilder = new JsonObjectBuilder();
        MetricsMerger.merge(metricsBuilder, getMetrics());
        JsonElementBuildersKt.put(metricsBuilder, "main_step_number", Integer.valueOf(stepNumber));
        setMetrics(metricsBuilder.build());
        return this;
    }

    @Override
    public void setMetrics(JsonObject metrics) {
        this.metrics = metrics;
    }
}
