package database

import app.analytics.db.AnalyticsQueries
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** The analytics stores' way to the database: its queries, resolved from Koin on each use. */
object AppDatabase : KoinComponent {
    val dbQuery: AnalyticsQueries
        get() = get()
}
