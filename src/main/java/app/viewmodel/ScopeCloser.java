/*
 * On close, deletes the scope with the stored id from the stored Koin runtime, so closing this
 * object ends that scope.
 */
package app.viewmodel;

import app.koin.KoinRuntime;

public final class ScopeCloser implements AutoCloseable {
   public final KoinRuntime koin;
   public final String scopeId;

   public ScopeCloser(String scopeId, KoinRuntime koin) {
      this.scopeId = scopeId;
      this.koin = koin;
   }

   @Override
   public void close() {
      this.koin.deleteScope(this.scopeId);
   }
}
