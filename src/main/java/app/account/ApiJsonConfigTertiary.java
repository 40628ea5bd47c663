package app.account;

import a60.j_2;
import c60.g_2;
import i10.v0_2;
import z10.l_2;

// Json builder setup: ignore unknown keys and apply the optional serializers module.
public final class ApiJsonConfigTertiary implements l_2 {

    public final g_2 serializersModule;
    public ApiJsonConfigTertiary(g_2 serializersModule) {
        this.serializersModule = serializersModule;
    }

    /**
     * Extra response fields are skipped instead of failing decoding.
     */
    public final void invoke(j_2 builder) {
        builder.setIgnoreUnknownKeys(true);
        g_2 module = this.serializersModule;
        // A null module leaves the builder's own serializers module in place.
        if (module != null) {
            builder.setSerializersModule(module);
        }
    }


    @Override
    public Object invoke(Object builder) {
        // Any argument that is not a j_2 throws ClassCastException.
        this.invoke((j_2) builder);
        return v0_2.a;
    }
}
