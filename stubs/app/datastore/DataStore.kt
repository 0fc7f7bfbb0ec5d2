// Stand-in for an androidx.datastore internal (its artifact is not served here) that only app/datastore, SDK code no job reaches, uses.
// The data store the updater writes to: it keeps the last value written, in memory.
package app.datastore

class DataStore {
    var data: Any? = null
        private set

    suspend fun writeData(value: Any?) {
        data = value
    }
}
