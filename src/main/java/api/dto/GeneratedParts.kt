package api.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * The pieces the written-out serializers (XSerializer.java) expect of their classes, in place of
 * the ones the compiler plugin would generate: element [index] keeps its decoded [value] when its
 * bit is set in [seen], else the class default.
 */
fun <T> seenOr(seen: Int, index: Int, value: T, default: T): T =
    if (seen and (1 shl index) != 0) value else default

/**
 * write$Self: writes each element with the serializer's own child serializers, leaving out those
 * that equal their default unless the format asks for defaults.
 */
@Suppress("UNCHECKED_CAST")
fun writeElements(
    output: CompositeEncoder,
    desc: SerialDescriptor,
    serializers: Array<KSerializer<*>>,
    values: List<Any?>,
    defaults: List<Any?>,
) {
    for (i in values.indices) {
        if (output.shouldEncodeElementDefault(desc, i) || values[i] != defaults[i]) {
            output.encodeSerializableElement(desc, i, serializers[i] as KSerializer<Any?>, values[i])
        }
    }
}
