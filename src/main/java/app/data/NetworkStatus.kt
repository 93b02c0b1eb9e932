/*
 * Reports Wi-Fi and overall connectivity through the application's ConnectivityManager, and b
 * turns those checks into a "wifi", "cellular" or "none" label. c sends one binder transaction
 * built from a parcel.
 */
package app.data

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Parcel
import android.os.RemoteException

/**
 * context must be an Application. getConnectivityManager casts it, so any other object throws
 * ClassCastException on first use.
 */
class NetworkStatus(val context: Any) : z3.a_2, u4.j_2, kk.a_2 {

    override fun a(): Boolean {
        // The Wi-Fi lookup comes first. Only when it returns nothing are all networks scanned, and
        // then any connected Wi-Fi one counts.
        val linkNetwork = getConnectivityManager().getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        return if (linkNetwork != null) linkNetwork.isConnected
        else getConnectivityManager().allNetworks.any { network: Network ->
            val linkProperties = getConnectivityManager().getNetworkInfo(network)
            linkProperties?.type == ConnectivityManager.TYPE_WIFI && linkProperties?.isConnected == true
        }
    }

    override fun b(): String {
        return when {
            // Wi-Fi is tested first, so a device with Wi-Fi and mobile data reports "wifi". Any
            // other connected active network is labelled "cellular".
            a() -> "wifi"
            isConnected() -> "cellular"
            else -> "none"
        }
    }

    @Throws(RemoteException::class)
    override fun c(resolver: t4.a_2.e_2, superViewCapabilities: s5.i_2) {
        val publisher = (resolver as f5.c_2).w() as f5.e_2
        val data = o4.c_2(null, null)
        val container = f5.i_2(superViewCapabilities)
        // The parcel holds, in order, the interface token, the int 1, the data object and the
        // binder. readException rethrows a failure reported in the reply, and the finally block
        // recycles both parcels even when transact throws.
        val dataLayout = Parcel.obtain()
        dataLayout.writeInterfaceToken(publisher.e)
        f5.b_2.a
        dataLayout.writeInt(1)
        data.writeToParcel(dataLayout, 0)
        dataLayout.writeStrongBinder(container)
        val dataLayout2 = Parcel.obtain()
        try {
            val field = publisher.d
            field.transact(1, dataLayout, dataLayout2, 0)
            dataLayout2.readException()
        } finally {
            dataLayout.recycle()
            dataLayout2.recycle()
        }
    }

    fun getConnectivityManager(): ConnectivityManager {
        return (context as Application).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    override fun isConnected(): Boolean {
        // activeNetworkInfo is null when there is no default network, which yields false.
        val activeNetwork = getConnectivityManager().activeNetworkInfo
        return activeNetwork?.isConnected ?: false
    }
}
