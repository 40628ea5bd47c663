package app.database;

import anim.core.y2_2;

import app.database.queries.AccessoryQueries;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import app.di7.KoinPlatformTools;

public final class DatabaseComponent implements KoinComponent {

    public static final DatabaseComponent instance = new DatabaseComponent();
    /**
     * instance is declared first so it is already set when Attribute captures it here.
     */
    public static final Lazy defaultLazy = LazyKt.lazy(
            KoinPlatformTools.INSTANCE.defaultLazyMode(),
            new Attribute(instance, null, null));
    public static final Lazy dbQuery = LazyKt.lazy(new y2_2(11));
    public static final Lazy extraLazy = LazyKt.lazy(new y2_2(12));

    /**
     * Cast assumes the lazy built by y2_2(11) yields AccessoryQueries; anything else throws
     * ClassCastException on first access.
     */
    public final AccessoryQueries getDbQuery() {
        return (AccessoryQueries) dbQuery.getValue();
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
