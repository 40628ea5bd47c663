/*
 * Configures a kotlinx.serialization JsonBuilder: unknown JSON keys are ignored, and the
 * serializers module held by the instance is installed when one is present.
 */
package app.mapper2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.modules.SerializersModule;

public final class JsonConfigurer implements Function1<Object, Object> {
    public final SerializersModule serializersModule;

    public final void invoke(JsonBuilder jsonBuilder) {
        // With this set, decoding does not fail on a key that has no matching property.
        jsonBuilder.setIgnoreUnknownKeys(true);
        SerializersModule serializersModule = this.serializersModule;
        // A null module leaves the builder's existing module in place.
        if (serializersModule != null) {
            jsonBuilder.setSerializersModule(serializersModule);
        }
    }

    @Override
    public Object invoke(Object jsonBuilder) {
        // Any argument that is not a JsonBuilder throws ClassCastException.
        invoke((JsonBuilder) jsonBuilder);
        // Returns Unit to meet the Function1 contract.
        return Unit.INSTANCE;
    }

    public JsonConfigurer(SerializersModule serializersModule) {
        this.serializersModule = serializersModule;
    }
}
