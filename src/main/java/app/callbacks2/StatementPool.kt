/*
 * Hands out PooledStatement objects. It reuses a pooled statement with at least the requested
 * parameter capacity when one exists, and creates a new one otherwise.
 */
package app.callbacks2

import app.sqlitequery.BindableQuery

@Suppress("MatchingDeclarationName")
class StatementPool {
    fun acquire(sql: String, params: Int): PooledStatement {
        val pool = PooledStatement.pool
        synchronized(pool) {
            // Find stmt with # params >= value
            val entry = pool.ceilingEntry(params)
            // Removal happens under the lock, so two callers never get the same statement. A
            // request for 3 with pooled sizes 2 and 5 takes the 5.
            if (entry != null) {
                pool.remove(entry.key)
                val stmt = entry.value
                stmt.init(sql, params)
                return stmt
            }
        }
        // No reusable statement found, create a new one.
        return PooledStatement(params).apply {
            init(sql, params)
        }
    }

    fun copyFrom(boundQuery: BindableQuery): PooledStatement {
        return acquire(boundQuery.sql, boundQuery.argCount).also {
            boundQuery.bindTo(PooledStatementBinder(it))
        }
    }
}
