/*
 * Wraps a context and a video as a no-argument function that passes the context and the video's
 * shareUrl to rt0.c when invoked.
 */
package com.weldaria.maker.common.video.ui.detailvideo

import android.content.Context
import com.google.android.gms.internal.ads.rt0
import app.model.VideoItem

class OpenVideoLinkAction(private val context: Context, private val video: VideoItem) :
    () -> Unit {
    override fun invoke() {
        rt0.c(context, video.shareUrl)
    }
}
