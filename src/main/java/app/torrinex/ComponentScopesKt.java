/*
 * Picks a component's scope by first match: a ScopeOwner's own scope, then a scope derived from a
 * KoinAware component, else the global runtime's root scope. A component that is both a ScopeOwner
 * and KoinAware gets its own scope.
 */
package app.torrinex;

import android.content.ComponentCallbacks;

import app.di.KoinAware;
import app.dispatch2.KoinScope;
import app.hash.BooleanHashUtils;
import app.koin.global.KoinGlobal;
import app.scope.ScopeOwner;

public abstract class ComponentScopesKt {
   public static final KoinScope getKoinScope(ComponentCallbacks componentCallbacks) {
      if (componentCallbacks instanceof ScopeOwner) {
         return ((ScopeOwner)componentCallbacks).getScope();
      } else {
         return componentCallbacks instanceof KoinAware
            ? BooleanHashUtils.scopeOf((KoinAware)componentCallbacks)
            : KoinGlobal.INSTANCE.get().getScopeRegistry().getRootScope();
      }
   }
}
