/*
 * Collects the fields of an NPS-submitted analytics event. The init block seeds metrics with
 * default values, and every setter then swaps in a new JsonObject. Shared identifier setters
 * delegate to productattributes helpers with this builder. NPS-only setters merge the current
 * metrics into a new builder, put one key and rebuild. EventBuilder.build reads metrics only after
 * NpsEventFactory has run the caller's block.
 */
package app.analytics.events

import kotlinx.serialization.json.JsonObject
import metrics.MetricsBuilder
import metrics.build
import kotlinx.serialization.json.put
import app.entity.EventType
import app.result.MetricsMerger
import app.result.generateRandomString
import productattributes.AssemblyVersionTarget
import productattributes.AssemblyVersions
import productattributes.CityTarget
import productattributes.CountryTarget
import productattributes.LocationTarget
import productattributes.Locations
import productattributes.ManufacturerIntegrationTarget
import productattributes.ModelIntegrationTarget
import productattributes.ModelNumberTarget
import productattributes.ModelNumbers
import productattributes.ProcedureIds
import productattributes.ProcedureTarget
import productattributes.ProductIds
import productattributes.ProductIntegrationTarget
import productattributes.ProductTarget
import productattributes.RegionTarget
import productattributes.SecureAccessKeyTarget
import productattributes.SecureAccessKeyTokens
import ui.interaction.MetricsBuilders

/**
 * The NPS-only setters return NpsEventBuilder for chaining, but the factory's block sees an
 * EventBuilder, so callers must cast to reach them.
 */
open class NpsEventBuilder(type: EventType = EventType.NPS_SUBMITTED) : EventBuilder(type),
    AssemblyVersionTarget,
    ModelNumberTarget,
    ProcedureTarget,
    ProductTarget,
    ProductIntegrationTarget,
    ModelIntegrationTarget,
    ManufacturerIntegrationTarget,
    LocationTarget,
    SecureAccessKeyTarget {

    /**
     * Has no initializer here; the init block below assigns it before any setter or build can run.
     */
    private var metrics: JsonObject

    override fun getMetrics(): JsonObject = metrics

    override fun setMetrics(metrics: JsonObject) {
        this.metrics = metrics
    }

    /**
     * Sets defaults: call_version 2, assembly_version as the string "0", an empty model_number,
     * procedure_id 0, and a blackbox of BLACK_BOX_ followed by a random string, so each builder
     * gets its own blackbox unless blackBox replaces it.
     */
    init {
        val builder = MetricsBuilder()
        builder.put("call_version", 2)
        builder.put("assembly_version", "0")
        builder.put("model_number", "")
        builder.put("procedure_id", 0)
        builder.put("blackbox", generateRandomString(20).let { "BLACK_BOX_$it" })
        metrics = builder.build()
    }

    override fun assemblyVersion(version: Int): AssemblyVersionTarget {
        return AssemblyVersions.assemblyVersion(this, version)
    }

    /**
     * Merges the current metrics into a builder made by MetricsBuilders.newBuilder from the value,
     * writes blackbox after the merge, and stores the rebuilt object.
     */
    fun blackBox(blackBox: String): NpsEventBuilder = this.apply {
        val builder = MetricsBuilders.newBuilder(blackBox)
        MetricsMerger.merge(builder, metrics)
        builder.put("blackbox", blackBox)
        metrics = builder.build()
    }

    /**
     * Location setters delegate to Locations, passing this builder.
     */
    override fun city(city: String): CityTarget {
        return Locations.city(this, city)
    }

    override fun country(country: String): CountryTarget {
        return Locations.country(this, country)
    }

    /**
     * Numeric setters start from a plain MetricsBuilder rather than MetricsBuilders.newBuilder;
     * the rating is stored under custom_rating.
     */
    fun customRating(rating: Double): NpsEventBuilder = this.apply {
        val builder = MetricsBuilder()
        MetricsMerger.merge(builder, metrics)
        builder.put("custom_rating", rating)
        metrics = builder.build()
    }

    /**
     * Stored under review_email, following the same merge, put and rebuild steps as blackBox.
     */
    fun email(email: String): NpsEventBuilder = this.apply {
        val builder = MetricsBuilders.newBuilder(email)
        MetricsMerger.merge(builder, metrics)
        builder.put("review_email", email)
        metrics = builder.build()
    }

    /**
     * Stored under exp_group_name.
     */
    fun experimentGroupName(groupName: String): NpsEventBuilder = this.apply {
        val builder = MetricsBuilders.newBuilder(groupName)
        MetricsMerger.merge(builder, metrics)
        builder.put("exp_group_name", groupName)
        metrics = builder.build()
    }

    fun experimentId(experimentId: String): NpsEventBuilder = this.apply {
        val builder = MetricsBuilders.newBuilder(experimentId)
        MetricsMerger.merge(builder, metrics)
        builder.put("experiment_id", experimentId)
        metrics = builder.build()
    }

    override fun modelNumber(modelNumber: String): ModelNumberTarget {
        return ModelNumbers.modelNumber(this, modelNumber)
    }

    fun nickname(nickname: String): NpsEventBuilder = this.apply {
        val builder = MetricsBuilders.newBuilder(nickname)
        MetricsMerger.merge(builder, metrics)
        builder.put("review_nickname", nickname)
        metrics = builder.build()
    }

    override fun procedureId(procedureId: Int): ProcedureTarget {
        return ProcedureIds.procedureId(this, procedureId)
    }

    override fun productId(productId: Int): ProductTarget {
        return ProductIds.productId(this, productId)
    }

    override fun regionName(regionName: String): RegionTarget {
        return Locations.regionName(this, regionName)
    }

    /**
     * The score is stored under the key level, not score, after the existing metrics are merged
     * in.
     */
    fun score(score: Int): NpsEventBuilder = this.apply {
        val builder = MetricsBuilder()
        MetricsMerger.merge(builder, metrics)
        builder.put("level", score)
        metrics = builder.build()
    }

    override fun secureAccessKeyIds(ids: List<String>): SecureAccessKeyTarget {
        return SecureAccessKeyTokens.secureAccessKeyIds(this, ids)
    }

    /**
     * Stored under review_text.
     */
    fun text(text: String): NpsEventBuilder = this.apply {
        val builder = MetricsBuilders.newBuilder(text)
        MetricsMerger.merge(builder, metrics)
        builder.put("review_text", text)
        metrics = builder.build()
    }

    fun title(title: String): NpsEventBuilder = this.apply {
        val builder = MetricsBuilders.newBuilder(title)
        MetricsMerger.merge(builder, metrics)
        builder.put("review_title", title)
        metrics = builder.build()
    }

    companion object {
        /**
         * A shared factory that creates a new NpsEventBuilder, with freshly seeded defaults, on
         * each call.
         */
        val factory = NpsEventFactory()
    }
}
