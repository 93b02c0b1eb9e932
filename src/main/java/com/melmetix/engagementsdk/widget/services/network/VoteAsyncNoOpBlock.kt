/*
 * Singleton function object whose invocation does nothing and returns Unit.
 */
package com.melmetix.engagementsdk.widget.services.network

internal object VoteAsyncNoOpBlock : () -> Unit {
    override fun invoke() {
    }
}
