/*
 * Serializes update transforms behind a mutex, writing only values that differ from the cached
 * one.
 */
package app.datastore

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex

class DataStoreUpdater(
    val mutex: Mutex,
    val initState: Ref.BooleanRef,
    val valueRef: Ref.ObjectRef<Any?>,
    val store: DataStore
) {
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any? {
        mutex.lock()

        try {
            // Rejects calls once the shared init flag turns true.
            check(!initState.element) {
                "InitializerApi.updateData should not be called after initialization is complete."
            }

            val transformedData = transform(valueRef.element)
            // An equal result skips both the store write and the cache update.
            if (transformedData != valueRef.element) {
                store.writeData(transformedData)
                valueRef.element = transformedData
            }
            return valueRef.element
        } finally {
            mutex.unlock()
        }
    }
}
