/*
 * Sets up a Json builder the same way as JsonConfigIgnoreUnknown and also turns on encodeDefaults,
 * so properties still holding their default values are written to the output.
 */
package app.util4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.modules.SerializersModule;

public final class JsonConfigWithDefaults implements Function1 {
    public final SerializersModule $serializersModule;

    public JsonConfigWithDefaults(SerializersModule serializersModule) {
        this.$serializersModule = serializersModule;
    }

    public final void invoke(JsonBuilder jsonBuilder) {
        jsonBuilder.setIgnoreUnknownKeys(true);
        jsonBuilder.setEncodeDefaults(true);
        SerializersModule serializersModule = this.$serializersModule;
        // A null module keeps whatever module the builder already has.
        if (serializersModule != null) {
            jsonBuilder.setSerializersModule(serializersModule);
        }
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonBuilder) o);
        return Unit.INSTANCE;
    }
}
