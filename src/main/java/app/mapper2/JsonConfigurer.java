package app.mapper2;

import a60.j_2;

import c60.g_2;

import i10.v0_2;

import z10.l_2;

public final class JsonConfigurer implements l_2 {
    public final g_2 serializersModule;

    public final void invoke(j_2 jsonBuilder) {
        // Input keys with no matching property are skipped instead of failing decoding.
        jsonBuilder.setIgnoreUnknownKeys(true);
        g_2 serializersModule = this.serializersModule;
        // A null module leaves the builder's own serializers module in place.
        if (serializersModule != null) {
            jsonBuilder.setSerializersModule(serializersModule);
        }
    }

    @Override
    public Object invoke(Object jsonBuilder) {
        // Any argument that is not a j_2 throws ClassCastException.
        invoke((j_2) jsonBuilder);
        return v0_2.a;
    }

    public JsonConfigurer(g_2 serializersModule) {
        this.serializersModule = serializersModule;
    }
}
