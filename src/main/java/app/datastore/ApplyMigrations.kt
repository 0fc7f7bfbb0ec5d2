/*
 * Passes migrations and an updater to the shared runner for execution.
 */
package app.datastore

import initializer.Migrations
import migration.MigrationRunner

suspend fun applyMigrations(migrations: List<Any?>, updater: DataStoreUpdater) {
    MigrationRunner.runMigrations(Migrations.runner, migrations, updater)
}
