// Stand-in for an androidx.datastore internal (its artifact is not served here) that only app/datastore, SDK code no job reaches, uses.
package checks

object TypeChecks {
    fun verify(value: Any?) {
        checkNotNull(value)
    }
}
