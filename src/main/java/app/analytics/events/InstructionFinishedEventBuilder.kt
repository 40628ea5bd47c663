/*
 * Collects the fields of an instruction-finished analytics event. Its identifier setters hand this
 * builder to productattributes helper objects and return their results. The metrics JsonObject it
 * holds is what EventBuilder.build copies into the event, so setters must run before build, which
 * InstructionFinishedEventFactory arranges by invoking the block first.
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
import productattributes.ManufacturerIntegrationTarget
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
 * The event type defaults to INSTRUCTION_FINISHED. Passing another type changes only the key that
 * EventBuilder stores.
 */
open class InstructionFinishedEventBuilder(type: EventType = EventType.INSTRUCTION_FINISHED) : EventBuilder(type),
    ProductTarget,
    AssemblyProcessTarget,
    ProcedureTarget,
    AssemblyVersionTarget,
    ModelNumberTarget,
    IntegrationTarget,
    ProductIntegrationTarget,
    ModelIntegrationTarget,
    ManufacturerIntegrationTarget,
    LocationTarget,
    SecureAccessKeyTarget {

    /**
     * Begins as the output of an untouched MetricsBuilder and is replaced, never mutated in place,
     * through setMetrics.
     */
    private var metrics: JsonObject = MetricsBuilder().build()

    override fun getMetrics(): JsonObject = metrics

    override fun setMetrics(metrics: JsonObject) {
        this.metrics = metrics
    }

    /**
     * Passes the builder itself to the helper and returns whatever the helper returns.
     */
    override fun assemblyProcessId(processId: String): AssemblyProcessTarget {
        return AssemblyProcessIds.assemblyProcessId(this, processId)
    }

    override fun assemblyVersion(version: Int): AssemblyVersionTarget {
        return AssemblyVersions.assemblyVersion(this, version)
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
         * A shared factory whose calls each create their own builder, so metrics from one event
         * never reach another.
         */
        val factory = InstructionFinishedEventFactory()
    }
}
