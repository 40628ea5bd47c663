/*
 * Singleton that, on each call, reads the current KoinContext from the platform's default context
 * holder.
 */
package app.di7;

import app.koin.KoinContext;

import app.koin.context.KoinContextHolder;

public final class KoinHolder {
   public static final KoinHolder INSTANCE = new KoinHolder();

   public final KoinContext getKoin() {
      return ((KoinContextHolder)KoinPlatformTools.INSTANCE.defaultContext()).get();
   }
}
