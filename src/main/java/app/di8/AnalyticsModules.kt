package app.di8

import app.analytics.api.AnalyticsDatabase
import app.analytics.db.AdapterHolder
import app.analytics.db.AnalyticsQueries
import app.analytics.db.EventStateHolder
import app.analytics6.AnalyticsDatabaseKt
import app.analytics6.AnalyticsDatabaseSchema
import app.cash.sqldelight.EnumColumnAdapter
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.download3.StartupActions
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val analyticsComponentModule: Module = module { StartupActions(8).invoke(this) }

/**
 * The analytics stores' queries (database.AppDatabase asks Koin for them): one analytics database
 * per start, its state and step-type columns kept as enum names. The holder that built it in the
 * original start (AnalyticsDatabaseHolder, ProviderFactory 10 and 11) doesn't compile.
 */
val analyticsDatabaseModule: Module = module {
    single<AnalyticsQueries> {
        val driver = AndroidSqliteDriver(AnalyticsDatabaseSchema, androidContext(), "analytics.db")
        AnalyticsDatabaseKt.newInstance(AnalyticsDatabase::class, driver,
            EventStateHolder(EnumColumnAdapter()), AdapterHolder(EnumColumnAdapter())).getBILTAnalyticsQueries()
    }
}

/**
 * Private, so only this file can add these definitions to a Koin start.
 */
private val analyticsDbModule: Module = module { StartupActions(9).invoke(this) }
