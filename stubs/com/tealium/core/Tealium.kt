// Stand-in for the Tealium Kotlin SDK, which is not served: named instances that queue the tracked dispatches.
package com.tealium.core

import android.app.Application
import com.tealium.dispatcher.Dispatch

class TealiumConfig(val application: Application, val dataSourceId: String)

class Tealium private constructor(val key: String, val config: TealiumConfig) {
    private val queue = ArrayList<Dispatch>()

    /** Dispatches tracked so far, oldest first, each with the data source id added. */
    val dispatches: List<Dispatch> get() = synchronized(queue) { queue.toList() }

    fun track(dispatch: Dispatch) {
        dispatch.payload["tealium_datasource"] = config.dataSourceId
        synchronized(queue) { queue += dispatch }
    }

    companion object {
        private val instances = HashMap<String, Tealium>()

        @JvmStatic
        fun create(key: String, config: TealiumConfig): Tealium =
            Tealium(key, config).also { synchronized(instances) { instances[key] = it } }

        @JvmStatic
        operator fun get(key: String): Tealium? = synchronized(instances) { instances[key] }
    }
}
