/*
 * Calls the suspending block with the value, returning its result.
 */
package app.datastore

suspend fun invokeBlock(value: Any?, block: suspend (Any?) -> Any?): Any? {
    return block(value)
}
