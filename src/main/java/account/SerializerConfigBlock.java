/*
 * Configures a kotlinx.serialization Json builder in the same way as JsonSetupBlock, and
 * additionally turns on encodeDefaults. A serializers module is installed only when one was
 * supplied.
 */
package account;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.modules.SerializersModule;

public final class SerializerConfigBlock implements Function1 {

    public final SerializersModule serializersModule;

    public SerializerConfigBlock(SerializersModule serializersModule) {

        this.serializersModule = serializersModule;
    }

    public final void invoke(JsonBuilder builder) {

        builder.setIgnoreUnknownKeys(true);
        // With encodeDefaults on, properties that still hold their default values are written to
        // the output instead of being left out.
        builder.setEncodeDefaults(true);
        SerializersModule module = serializersModule;
        if (module != null) {

            builder.setSerializersModule(module);
        }
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonBuilder) builder);
        return Unit.INSTANCE;
    }
}
