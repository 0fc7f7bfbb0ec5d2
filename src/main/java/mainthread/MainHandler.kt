/*
 * Builds an asynchronous Handler for a looper and wraps the main looper's handler as a coroutine
 * dispatcher. On API 28 and up it uses the createAsync factory. Below that it uses the
 * three-argument constructor with async set to true, or a plain Handler when that constructor is
 * not found.
 */
@file:JvmName("MainHandler")

package mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

@Volatile
private var choreographer: Choreographer? = null

/**
 * Any exception while creating the handler leaves mainHandler null instead of failing
 * initialisation.
 */
private val mainHandler: HandlerDispatcher? = runCatching {
    createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
}.getOrNull()

/**
 * Creates an asynchronous [Handler] for [looper], falling back to a plain one.
 */
fun createHandler(looper: Looper): Handler {
    if (Build.VERSION.SDK_INT >= 28) {
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
    }
    val constructor: Constructor<Handler> = try {
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
        )
    } catch (e: NoSuchMethodException) {
        return Handler(looper)
    }
    return constructor.newInstance(looper, null, true)
}
