/*
 * Creates view models by resolving them from a Koin scope with a qualifier and saved-state
 * parameters. Without a view-model scope factory option in the runtime, the model comes straight
 * from the given scope. With that option, the model is resolved from a fresh scope named after
 * modelClass plus a generated id, and a ScopeCloser is attached to the model.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.m2_2;

import app.di7.IdGeneratorKt;
import org.koin.mp.KoinPlatformTools;
import app.dispatch2.KoinScope;
import app.extras.ViewModelExtras;
import app.functions.Factory;
import app.koin.KoinRuntime;
import app.koin.options.KoinOptions;
import app.model2.KoinQualifier;
import app.model2.TypeQualifier;
import app.reflect.KotlinClass;

import viewmodel.scope.ViewModelScopes;

public final class ScopedViewModelFactory implements m2_2 {
   public final KotlinClass viewModelClass;
   public final KoinScope koin;
   public final KoinQualifier parametersDefinition;
   public final Factory scopeInit;

   public ScopedViewModelFactory(KotlinClass viewModelClass, KoinScope koin, KoinQualifier parametersDefinition, Factory scopeInit) {
      this.viewModelClass = viewModelClass;
      this.koin = koin;
      this.parametersDefinition = parametersDefinition;
      this.scopeInit = scopeInit;
   }

   @Override
   public <T extends ViewModel> T create(KotlinClass modelClass, ViewModelExtras extras) {
      // Parameters are rebuilt from scopeInit and this call's extras on every create.
      SavedStateParams params = new SavedStateParams(this.scopeInit, extras);
      KoinScope scope = this.koin;
      KoinRuntime koinRuntime = scope.getKoin();
      boolean hasViewModelScopeFactory = KoinOptions.hasViewModelScopeFactory(koinRuntime.getOptionRegistry());
      KoinQualifier qualifier = this.parametersDefinition;
      KotlinClass targetClass = this.viewModelClass;
      if (!hasViewModelScopeFactory) {
         // In this branch no scope is created, so nothing is attached for cleanup.
         return (T) scope.getWithParameters(targetClass, qualifier, params);
      }

      // The view model gets its own scope, deleted again when the view model is cleared
      String scopeId = modelClass.getSimpleName() + "-" + IdGeneratorKt.generateId(KoinPlatformTools.INSTANCE);
      // The new scope is qualified by the requested modelClass, but the instance resolved from it
      // is of the viewModelClass set at construction.
      ViewModel viewModel = (ViewModel) koinRuntime.createScope(scopeId, new TypeQualifier(modelClass), null, ViewModelScopes.getViewModelScopeArchetype())
            .getWithParameters(targetClass, qualifier, params);
      viewModel.addCloseable(new ScopeCloser(scopeId, koinRuntime));
      return (T) viewModel;
   }
}
