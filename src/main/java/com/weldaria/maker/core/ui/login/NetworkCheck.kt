package com.weldaria.maker.core.ui.login

import android.content.Context
import android.net.ConnectivityManager

/**
 * True while the active network is connected.
 */
internal fun Context.isConnectedToNetwork(): Boolean =
    (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
