/*
 * Wraps a PubNub listener so that disposing it removes that listener from the client.
 */
package com.pubnub.api.callbacks

import com.pubnub.api.PubNub

class DisposableListener(
    private val pubNub: PubNub,
    private val listener: Listener
) : Disposable, Listener {

    override fun dispose() {
        pubNub.removeListener(listener)
    }
}
