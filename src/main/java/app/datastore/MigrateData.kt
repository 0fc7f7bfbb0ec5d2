package app.datastore

import checks.TypeChecks

/**
 * An empty migration list returns data unchanged; otherwise, the first migration throws right
 * after TypeChecks.verify.
 */
suspend fun migrateData(migrations: List<Any?>, cleanups: MutableList<Any?>, data: Any?): Any? {
    var current = data
    for (migration in migrations) {
        TypeChecks.verify(migration)
        // Every step fails with a NullPointerException, so the rest of the loop body never runs.
        val shouldMigrate: Boolean = throw NullPointerException()
        if (shouldMigrate) {
            cleanups.add(::deferredStep)
            current = throw NullPointerException()
        }
    }
    return current
}
