package app.account;

import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.modules.SerializersModule;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Json builder setup: ignore unknown keys and apply the optional serializers module.
public final class ApiJsonConfigPrimary implements Function1<Object, Object> {

    public final SerializersModule serializersModule;
    public ApiJsonConfigPrimary(SerializersModule serializersModule) {
        this.serializersModule = serializersModule;
    }

    /**
     * Extra response fields are skipped instead of failing decoding.
     */
    public final void invoke(JsonBuilder builder) {
        builder.setIgnoreUnknownKeys(true);
        SerializersModule module = this.serializersModule;
        // A null module leaves the builder's own serializers module in place.
        if (module != null) {
            builder.setSerializersModule(module);
        }
    }


    @Override
    public Object invoke(Object builder) {
        // Any argument that is not a JsonBuilder throws ClassCastException.
        this.invoke((JsonBuilder) builder);
        return Unit.INSTANCE;
    }
}
