/*
 * Forwards every lifecycle event of the owner to onNewEvent while in composition; a new owner key
 * disposes the effect and registers again on it.
 */
package com.weldaria.maker.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

@Composable
fun LifecycleListener(
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    onNewEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit
) = DisposableEffect(owner) {
    val observer = LifecycleListenerObserver(onNewEvent)
    owner.lifecycle.addObserver(observer)
    // Returned as the effect result so that disposal removes this exact observer.
    LifecycleObserverHandle(owner, observer)
}
