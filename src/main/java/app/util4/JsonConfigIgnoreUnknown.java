/*
 * Configures a kotlinx Json builder so that input keys with no matching property are skipped
 * instead of failing the decode, and installs a serializers module when one was given.
 */
package app.util4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.modules.SerializersModule;

public final class JsonConfigIgnoreUnknown implements Function1 {
    public final SerializersModule $serializersModule;

    public JsonConfigIgnoreUnknown(SerializersModule serializersModule) {
        this.$serializersModule = serializersModule;
    }

    public final void invoke(JsonBuilder jsonBuilder) {
        jsonBuilder.setIgnoreUnknownKeys(true);
        SerializersModule serializersModule = this.$serializersModule;
        // A null module leaves the builder's current module in place.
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
