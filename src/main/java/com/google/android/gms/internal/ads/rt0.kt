package com.google.android.gms.internal.ads

import android.content.Context
import android.content.Intent

object rt0 {
    /** Opens the system share sheet with [url] as plain text. */
    fun c(context: Context, url: String) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, url)
        }
        context.startActivity(Intent.createChooser(send, null))
    }
}
