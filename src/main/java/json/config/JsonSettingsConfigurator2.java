/*
 * Applies the same settings as JsonSettingsConfigurator: unknown JSON keys are ignored, and the
 * supplied SerializersModule is installed when it is not null.
 */
package json.config;

import kotlinx.serialization.json.JsonBuilder;

import kotlinx.serialization.modules.SerializersModule;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class JsonSettingsConfigurator2 implements Function1 {
    public final SerializersModule serializersModule;

    public JsonSettingsConfigurator2(SerializersModule serializersModule) {
        this.serializersModule = serializersModule;
    }

    /**
     * Casts the untyped argument to JsonBuilder, runs the typed overload and returns Unit, as a
     * Function1 caller expects.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((JsonBuilder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(JsonBuilder builder) {
        builder.setIgnoreUnknownKeys(true);
        SerializersModule module = this.serializersModule;
        // When the module is null, the builder keeps whatever module it already had.
        if (module != null) {
            builder.setSerializersModule(module);
        }
    }
}
