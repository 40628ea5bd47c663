/*
 * Singleton Koin component that builds the accessory database on first use. The DriverFactory
 * comes from Koin, SchemaProvider wraps its driver into the database object, and getDbQuery
 * returns that database's accessory queries. Each step is a Lazy, so nothing touches Koin or
 * SQLite until getDbQuery is first called.
 */
package app.database;

import app.database.queries.AccessoryQueries;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;
import kotlin.jvm.internal.Reflection;

public final class DatabaseComponent implements KoinComponent {

    public static final DatabaseComponent instance = new DatabaseComponent();
    /**
     * Resolved from Koin in its default lazy mode, so Koin must already be started before the
     * first query access.
     */
    public static final Lazy defaultLazy = LazyKt.lazy(
            KoinPlatformTools.INSTANCE.defaultLazyMode(),
            () -> instance.getKoin().get(Reflection.getOrCreateKotlinClass(DriverFactory.class), null, null));
    // The query set of the database below; the database on the driver of the Koin DriverFactory.
    public static final Lazy dbQuery = LazyKt.lazy(() -> ((ServiceModel) DatabaseComponent.extraLazy.getValue()).getBILTAccessoriesQueries());
    /**
     * dbQuery reads this field only inside its lambda, so declaring it later is fine: static
     * initialisation finishes before any getValue call.
     */
    public static final Lazy extraLazy = LazyKt.lazy(
            () -> SchemaProvider.INSTANCE.invoke(((DriverFactory) defaultLazy.getValue()).createDriver()));

    public final AccessoryQueries getDbQuery() {
        return (AccessoryQueries) dbQuery.getValue();
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
