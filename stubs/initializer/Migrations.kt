// Stand-in for an androidx.datastore internal (its artifact is not served here) that only app/datastore, SDK code no job reaches, uses.
package initializer

object Migrations {
    /** Runs one migration step over the data. */
    val runner: suspend (Any?, Any?) -> Any? = { _, data -> data }
}
