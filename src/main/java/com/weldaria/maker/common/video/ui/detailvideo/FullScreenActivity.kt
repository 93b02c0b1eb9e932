/*
 * Reads a VideoItem passed under the "video_extra" key and shows it in VideoFullScreen, whose
 * close callback runs the normal back-press handling.
 */
package com.weldaria.maker.common.video.ui.detailvideo

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.video.detail.VideoFullScreen
import app.model.VideoItem

class FullScreenActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val mVideo = intent.getSerializableExtra("video_extra") as? VideoItem

        setContent {
            // When the extra is missing or is not a VideoItem, the as? cast gives null and nothing
            // is drawn.
            if (mVideo != null) {

                VideoFullScreen(mVideo) {
                    onBackPressed()
                }
            }
        }
    }
}
