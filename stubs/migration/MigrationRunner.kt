// Stand-in for an androidx.datastore internal (its artifact is not served here) that only app/datastore, SDK code no job reaches, uses.
package migration

import app.datastore.DataStoreUpdater

object MigrationRunner {
    /** Passes the stored data through each migration, by the runner, in one update. */
    suspend fun runMigrations(runner: suspend (Any?, Any?) -> Any?, migrations: List<Any?>, updater: DataStoreUpdater) {
        updater.updateData { data -> migrations.fold(data) { current, migration -> runner(migration, current) } }
    }
}
