// Stand-in for the Tealium Kotlin SDK dispatch types, which are not served.
package com.tealium.dispatcher

abstract class Dispatch(name: String, data: Map<String, Any?>, eventType: String) {
    val payload: MutableMap<String, Any?> = HashMap(data).apply {
        put("tealium_event", name)
        put("tealium_event_type", eventType)
    }
}

class TealiumEvent(eventName: String, data: Map<String, Any?> = emptyMap()) : Dispatch(eventName, data, "event")

class TealiumView(viewName: String, data: Map<String, Any?> = emptyMap()) : Dispatch(viewName, data, "view")
