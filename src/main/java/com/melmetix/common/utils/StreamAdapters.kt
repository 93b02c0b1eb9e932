/*
 * Turns a Flow into a callback Stream; observers are keyed, so subscribing again with the same key
 * replaces the old observer, and a late subscriber first receives the last value seen.
 */
package com.melmetix.common.utils

import com.melmetix.engagementsdk.Stream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/** Collects the flow on the scope from the first subscription on and hands each value to the observers. */
fun <T> Flow<T>.toStream(scope: CoroutineScope): Stream<T> = object : Stream<T> {
    // Keyed by the caller's key; a concurrent map because the collector iterates it while callers
    // add and remove entries.
    private val observers = ConcurrentHashMap<Any, (T?) -> Unit>()
    @Volatile
    private var latest: T? = null
    private var started = false

    override fun subscribe(key: Any, observer: (T?) -> Unit) {
        observers[key] = observer
        // A null latest value, including before the first emission, is not replayed.
        latest?.let(observer)
        // The check and set run together under the lock, so subscriptions that race still launch a
        // single collector.
        synchronized(this) {
            if (started) return
            started = true
        }
        scope.launch {
            collect { value ->
                latest = value
                observers.values.forEach { it(value) }
            }
        }
    }

    override fun unsubscribe(key: Any) {
        observers.remove(key)
    }

    override fun latest(): T? = latest
}
