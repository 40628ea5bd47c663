package app.di4;

import app.di9.AnalyticsModuleKt;

import app.di.api.ApiModules;

import org.koin.core.context.DefaultContextExtKt;

import com.galvelio.database.di.DatabaseModuleKt;

import app.di6.CommonModules;

import di.DataModules;
import di.ProductDataModules;

import kotlin.collections.CollectionsKt;

import org.koin.core.module.Module;
import org.koin.java.KoinJavaComponent;

import com.galvelio.mobile.utils.BehaviorTracker;

import java.util.List;

public abstract class KoinModuleLoader {
	public static final void reloadModules() {
		// The start list's network module first. The same list is used for both unload and load, so
		// each module is replaced rather than added again.
		List modules = CollectionsKt.listOf(new Module[]{NetworkModuleKt.getNetworkModule(), ApiModules.getApiModule(), AppModuleKt.getAppModule(), CommonModules.getCommonModule(), DatabaseModuleKt.getDatabaseModule(), DataModules.getDataModule(), ProductDataModules.getProductDataModule(), DomainModuleKt.getDomainModule(), AnalyticsModuleKt.getAnalyticsModule(), ProcedureDataModuleKt.getProcedureDataModule()});
		// Unloading first means the definitions from an earlier load are gone when the list is
		// loaded again.
		DefaultContextExtKt.unloadKoinModules(modules);
		DefaultContextExtKt.loadKoinModules(modules);
		// The reloaded modules' behaviour tracker is started, as the app's start started the one before.
		KoinJavaComponent.<BehaviorTracker>get(BehaviorTracker.class).initTracking();
	}
}
