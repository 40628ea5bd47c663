package app.analytics.api

import app.analytics.db.AnalyticsQueries
import app.cash.sqldelight.Transacter

/** The analytics SQLDelight database: its one set of queries over the analytics tables. */
interface AnalyticsDatabase : Transacter {
    fun getBILTAnalyticsQueries(): AnalyticsQueries
}
