/*
 * Configures a kotlinx.serialization Json builder so that unknown keys in the input are ignored,
 * and installs the supplied serializers module when there is one.
 */
package account;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.modules.SerializersModule;

public final class JsonSetupBlock implements Function1 {

    public final SerializersModule serializersModule;

    public JsonSetupBlock(SerializersModule serializersModule) {

        this.serializersModule = serializersModule;
    }

    public final void invoke(JsonBuilder builder) {

        builder.setIgnoreUnknownKeys(true);
        SerializersModule module = serializersModule;
        // A null module leaves the builder's own module as it was.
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
