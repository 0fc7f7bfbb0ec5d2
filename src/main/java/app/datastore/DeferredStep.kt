package app.datastore

// Always fails with a NullPointerException.
suspend fun deferredStep() {
    // Throws before any suspension point, despite being declared suspend.
    throw NullPointerException()
}
