/*
 * Configures a kotlinx.serialization JsonBuilder when run as a Function1. Unknown input keys are
 * ignored instead of failing decoding. The stored serializers module is installed only if it is
 * non-null; otherwise the builder keeps its default module.
 */
package app.dynamiclinks2;

import kotlinx.serialization.json.JsonBuilder;

import kotlinx.serialization.modules.SerializersModule;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SerializerConfigurer implements Function1 {
    public final SerializersModule serializersModule;

    public SerializerConfigurer(SerializersModule serializersModule) {
        this.serializersModule = serializersModule;
    }

    public final void invoke(JsonBuilder json) {
        json.setIgnoreUnknownKeys(true);
        SerializersModule serializersModule = this.serializersModule;
        if (serializersModule != null) {
            json.setSerializersModule(serializersModule);
        }
    }

    @Override
    public Object invoke(Object o) {
        // Untyped entry point. An argument that is not a JsonBuilder throws ClassCastException
        // here.
        invoke((JsonBuilder) o);
        return Unit.INSTANCE;
    }
}
