/*
 * Collects the fields of an assembly-started analytics event. Each identifier setter passes this
 * builder to a productattributes helper object and returns that helper's result. The metrics
 * JsonObject held here is what EventBuilder.build copies into the event, so every setter must run
 * before build. AssemblyStartedEventFactory keeps that order by running the caller's block first
 * and only then calling build.
 */
package app.analytics.events

import kotlinx.serialization.json.JsonObject
import metrics.MetricsBuilder
import metrics.build
import app.entity.EventType
import productattributes.AssemblyProcessIds
import productattributes.AssemblyProcessTarget
import productattributes.AssemblyVersionTarget
import productattributes.AssemblyVersions
import productattributes.IntegrationTarget
import productattributes.LocationTarget
import productattributes.ManufacturerIntegrationIds
import productattributes.ManufacturerIntegrationTarget
import productattributes.ModelIntegrationIds
import productattributes.ModelIntegrationTarget
import productattributes.ModelNumberTarget
import productattributes.ModelNumbers
import productattributes.ProcedureIds
import productattributes.ProcedureTarget
import productattributes.ProductIds
import productattributes.ProductIntegrationIds
import productattributes.ProductIntegrationTarget
import productattributes.ProductTarget
import productattributes.SecureAccessKeyTarget
import productattributes.SecureAccessKeyTokens

/**
 * Open, and the event type can be overridden; it defaults to ASSEMBLY_STARTED, and EventBuilder
 * uses only its key.
 */
open class AssemblyStartedEventBuilder(type: EventType = EventType.ASSEMBLY_STARTED) : EventBuilder(type),
    IntegrationTarget,
    ProductTarget,
    AssemblyProcessTarget,
    AssemblyVersionTarget,
    ModelNumberTarget,
    ProcedureTarget,
    ProductIntegrationTarget,
    ModelIntegrationTarget,
    ManufacturerIntegrationTarget,
    LocationTarget,
    SecureAccessKeyTarget {

    /**
     * Starts from a MetricsBuilder with nothing added. A JsonObject is immutable, so changes
     * arrive as whole replacements through setMetrics.
     */
    private var metrics: JsonObject = MetricsBuilder().build()

    /**
     * EventBuilder.build reads this as metrics, so the value present at build time is the one that
     * gets sent.
     */
    override fun getMetrics(): JsonObject = metrics

    override fun setMetrics(metrics: JsonObject) {
        this.metrics = metrics
    }

    /**
     * The helper receives the builder itself rather than a copy of its metrics, and its return
     * value is passed straight back to the caller.
     */
    override fun assemblyProcessId(processId: String): AssemblyProcessTarget {
        return AssemblyProcessIds.assemblyProcessId(this, processId)
    }

    override fun assemblyVersion(version: Int): AssemblyVersionTarget {
        return AssemblyVersions.assemblyVersion(this, version)
    }

    override fun manufacturerIntegrationId(integrationId: String): ManufacturerIntegrationTarget {
        return ManufacturerIntegrationIds.manufacturerIntegrationId(this, integrationId)
    }

    override fun modelIntegrationId(integrationId: String): ModelIntegrationTarget {
        return ModelIntegrationIds.modelIntegrationId(this, integrationId)
    }

    override fun modelNumber(modelNumber: String): ModelNumberTarget {
        return ModelNumbers.modelNumber(this, modelNumber)
    }

    override fun procedureId(procedureId: Int): ProcedureTarget {
        return ProcedureIds.procedureId(this, procedureId)
    }

    override fun productId(productId: Int): ProductTarget {
        return ProductIds.productId(this, productId)
    }

    override fun productIntegrationId(integrationId: String): ProductIntegrationTarget {
        return ProductIntegrationIds.productIntegrationId(this, integrationId)
    }

    override fun secureAccessKeyIds(ids: List<String>): SecureAccessKeyTarget {
        return SecureAccessKeyTokens.secureAccessKeyIds(this, ids)
    }

    companion object {
        /**
         * One factory instance is shared, but each of its calls creates a new
         * AssemblyStartedEventBuilder, so metrics never carry over between events.
         */
        val factory = AssemblyStartedEventFactory()
    }
}
