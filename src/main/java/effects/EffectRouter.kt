/*
 * Routes one event to a sink. A Loaded event passes its value to onLoaded, a Failed event passes
 * its payload to onFailed, and any other event is ignored. DefaultFactory builds these routers.
 */
package effects

import events.Event
import events.Failed
import events.Loaded

class EffectRouter(
    val sink: EffectSink,
    val event: Event
) {
    fun dispatch() {
        when (event) {
            is Loaded -> sink.onLoaded(event.value)
            is Failed -> sink.onFailed(event.payload())
            else -> {}
        }
    }

    class DefaultFactory : EffectRouterFactory {
        override fun create(sink: EffectSink, event: Event): EffectRouter =
            EffectRouter(sink, event)

        // Every instance of this factory counts as equal
        override fun equals(other: Any?): Boolean = other is DefaultFactory

        /**
         * Hashing the class gives every instance one shared hash, which matches equals.
         */
        override fun hashCode(): Int = DefaultFactory::class.java.hashCode()
    }
}
