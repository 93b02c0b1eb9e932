/*
 * Receives connectivity broadcasts and runs one of two callbacks, depending on whether the active
 * network reports connected.
 */
package app.playerviews

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

class ConnectivityReceiver : BroadcastReceiver() {

    /**
     * Both callbacks default to no-ops, and only onConnected can be replaced from outside.
     */
    private val onDisconnected: () -> Unit = DefaultDisconnectedAction
    var onConnected: () -> Unit = DefaultConnectedAction

    override fun onReceive(context: Context, intent: Intent) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        if (cm.activeNetworkInfo?.isConnected == true) {
            onConnected()
        } else {
            onDisconnected()
        }
    }

    object DefaultDisconnectedAction : () -> Unit {
        override fun invoke() {}
    }

    object DefaultConnectedAction : () -> Unit {
        override fun invoke() {}
    }
}
