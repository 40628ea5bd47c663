package json.config;

import a60.j_2;

import c60.g_2;

import i10.v0_2;

import z10.l_2;

public final class JsonSettingsConfigurator2 implements l_2 {
    public final g_2 serializersModule;

    public JsonSettingsConfigurator2(g_2 serializersModule) {
        this.serializersModule = serializersModule;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((j_2) obj);
        return v0_2.a;
    }

    public final void invoke(j_2 builder) {
        // Unknown keys in the input are skipped instead of failing decoding.
        builder.setIgnoreUnknownKeys(true);
        g_2 module = this.serializersModule;
        // With a null module, the builder keeps the module it already has.
        if (module != null) {
            builder.setSerializersModule(module);
        }
    }
}
