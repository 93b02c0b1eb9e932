/*
 * Adapts a plain lambda to LifecycleEventObserver, passing each event's source owner and event to
 * the handler unchanged, with no filtering.
 */
package com.weldaria.maker.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleListenerObserver(
    private val handler: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        handler(source, event)
    }
}
