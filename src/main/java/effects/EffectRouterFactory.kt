/*
 * Builds an EffectRouter from a sink and an event, and DEFAULT supplies the field-less
 * DefaultFactory.
 */
package effects

import events.Event

fun interface EffectRouterFactory {
    fun create(sink: EffectSink, event: Event): EffectRouter
    companion object {
        val DEFAULT: EffectRouter.DefaultFactory = EffectRouter.DefaultFactory()
    }
}
