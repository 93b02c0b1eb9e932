/*
 * Runs one of two actions chosen by kind: 0 treats target as a TaskHost and hands work to its
 * executor; any other value treats target as a PlayerBridge and notifies its listeners.
 */
package app.dispatch

import bridge.PlayerBridge

class TaskRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        // kind selects how target is interpreted
        when (kind) {
            0 -> {
                val task = target as TaskHost
                val extras = androidx.compose.ui.graphics.colorspace.m_2(task)
                task.executor.execute(extras)
            }
            else -> {
                val proxy = target as PlayerBridge
                val resource = proxy.callbacks
                for (listener in resource.listeners) {
                    listener.onApiChange(resource.instance)
                }
            }
        }
    }
}
