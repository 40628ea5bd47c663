/*
 * Returns a fresh random UUID as a string and ignores its argument.
 */
package app.di7;

import kotlin.uuid.Uuid;

public abstract class IdGeneratorKt {
   public static final String generateId(KoinPlatformTools platformTools) {
      return Uuid.Companion.random().toString();
   }
}
