/*
 * Builds NPS events through NpsEventBuilder.factory and reads their metrics as JSON primitives. An
 * empty builder block yields the defaults. Setters called on the builder replace only the metrics
 * they set, and others such as call_version keep their defaults.
 */
package app.analytics.events

import app.entity.EventType
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The NPS event's default metrics and how its setters replace them. */
class NpsEventBuilderTest {

    @Test
    fun defaultsAreSentUntilASetterReplacesThem() {
        val untouched = NpsEventBuilder.factory.npsEvent { }
        val metrics = untouched.metrics!!
        assertEquals(EventType.NPS_SUBMITTED.key, untouched.key)
        assertEquals("0", metrics["assembly_version"]!!.jsonPrimitive.content)
        assertEquals(2, metrics["call_version"]!!.jsonPrimitive.content.toInt())
        // The default blackbox is BLACK_BOX_ followed by 20 letters or digits, so only its shape
        // can be checked.
        assertTrue(metrics["blackbox"]!!.jsonPrimitive.content.matches(Regex("BLACK_BOX_[A-Za-z0-9]{20}")))

        // The cast is needed because the block's parameter is not typed as NpsEventBuilder, and
        // the setters chain on the builder.
        val rated = NpsEventBuilder.factory.npsEvent { (it as NpsEventBuilder).score(9).blackBox("bb-1").productId(5) }.metrics!!
        assertEquals("bb-1", rated["blackbox"]!!.jsonPrimitive.content)
        assertEquals(9, rated["level"]!!.jsonPrimitive.content.toInt())
        assertEquals(5, rated["product_id"]!!.jsonPrimitive.content.toInt())
        assertEquals(2, rated["call_version"]!!.jsonPrimitive.content.toInt())
    }
}
