package app.compress

abstract class EventLoop : kotlinx.coroutines.CoroutineDispatcher() {
    companion object {
        const val ZERO: Int = 0
    }

    var useCount: Long = 0
    var shutdownRequested: Boolean = false

    var taskQueue: ArrayQueue? = null

    fun incrementUseCount(unconfined: Boolean) {
        // Unconfined uses count in the upper 32 bits and other uses in the lower bits, so one Long
        // holds both tallies.
        useCount += if (unconfined) 1L shl 32 else 1
        if (!unconfined) shutdownRequested = true
    }

    /**
     * Decrements [useCount], possibly shutting down this event loop.
     */
    fun decrementUseCount(unconfined: Boolean) {
        useCount -= if (unconfined) 1L shl 32 else 1
        // Shutdown waits until no use of either kind remains.
        if (useCount > 0) return
        if (shutdownRequested) shutdown()
    }

    abstract val nextTime: Long

    /**
     * Runs the first task of [taskQueue], if there is one, and returns whether a task was run.
     */
    fun processNextTask(): Boolean {
        val queue = taskQueue ?: return false
        var first: Any? = null
        val head = queue.head
        // Head equal to tail means the queue is empty.
        if (head != queue.tail) {
            @Suppress("UNCHECKED_CAST")
            val elements = queue.elements
            first = elements[head]
            elements[head] = null
            // Masking with size - 1 wraps the index, which only works for a power-of-two capacity.
            queue.head = (head + 1) and (elements.size - 1)
        }
        (first as Runnable?)?.run {
            run()
            return true
        }
        return false
    }

    /** Appends [task] to [taskQueue], creating the queue or doubling its capacity when needed. */
    fun dispatch(task: Runnable) {
        var queue = taskQueue
        if (queue == null) {
            queue = ArrayQueue()
            taskQueue = queue
        }
        @Suppress("UNCHECKED_CAST")
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        queue.tail = (tail + 1) and (elements.size - 1)
        val head = queue.head
        // A write that brings tail onto head means the ring is full. For example, with size 8 and
        // head 3, slots 3..7 move to 0..4 and 0..2 move to 5..7, leaving head 0 and tail 8.
        if (queue.tail == head) {
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(newElements, startIndex = head)
            elements.copyInto(newElements, destinationOffset = elements.size - head, endIndex = head)
            queue.elements = newElements
            queue.head = 0
            queue.tail = size
        }
    }

    abstract val thread: Thread

    abstract fun shutdown()
}

/** A ring buffer of tasks: head is the first task, tail the next free slot; the size stays a power of two. */
class ArrayQueue {
    var elements = arrayOfNulls<Any>(16)
    var head = 0
    var tail = 0
}
