/*
 * getKoin returns the component's own Koin runtime when it is KoinAware, and the globally held
 * runtime for any other component.
 */
package app.torrinex;

import android.content.ComponentCallbacks;

import app.di.KoinAware;
import app.koin.KoinRuntime;
import app.koin.global.KoinGlobal;

public abstract class ComponentKoinKt {
   public static final KoinRuntime getKoin(ComponentCallbacks componentCallbacks) {
      return componentCallbacks instanceof KoinAware ? ((KoinAware)componentCallbacks).getKoin() : KoinGlobal.INSTANCE.get();
   }
}
