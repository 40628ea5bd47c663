/*
 * Kotlin lambda body that configures a kotlinx Json builder. It turns on ignoreUnknownKeys and
 * installs the captured SerializersModule only when one was given. The generic invoke casts its
 * argument to JsonBuilder and returns Unit, as Function1 requires.
 */
package model.targets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.modules.SerializersModule;

public final class JsonConfigBlock implements Function1 {
   public final SerializersModule serializersModule;

   public JsonConfigBlock(SerializersModule serializersModule) {
      this.serializersModule = serializersModule;
   }

   public final void invoke(JsonBuilder builder) {
      builder.setIgnoreUnknownKeys(true);
      SerializersModule module = this.serializersModule;
      if(module != null) {
         builder.setSerializersModule(module);
      }

   }

   @Override
   public Object invoke(Object builder) {
      invoke((JsonBuilder)builder);
      return Unit.INSTANCE;
   }
}
