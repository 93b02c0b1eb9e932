package com.melmetix.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A value computed by a suspending block on first use and kept from then on; invoke(true)
 * computes it again. A block that throws stores nothing, so the next call tries again.
 */
class Once<T : Any>(private val block: suspend () -> T) {
    private val mutex = Mutex()
    private val latest = MutableStateFlow<T?>(null)

    suspend operator fun invoke(refresh: Boolean = false): T = mutex.withLock {
        latest.value.takeUnless { refresh } ?: block().also { latest.value = it }
    }

    /** The value (computed if need be), then every value a refresh brings. */
    fun flow(): Flow<T> = flow {
        invoke()
        emitAll(latest.filterNotNull())
    }
}

fun <T : Any> suspendLazy(block: suspend () -> T): Once<T> = Once(block)
