package com.melmetix.engagementsdk

/** A value that changes over time, for callers without coroutines: observers get each new value. */
interface Stream<T> {
    fun subscribe(key: Any, observer: (T?) -> Unit)
    fun unsubscribe(key: Any)
    fun latest(): T?
}
