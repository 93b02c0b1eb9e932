/*
 * Shows a loading indicator whose progress climbs in fixed steps on a main-thread timer, then
 * swaps to the full-screen video drawer once progress reaches one. The two remembered states drive
 * recomposition, and videoItem and onBackPress pass straight to the drawer.
 */
package app.video.detail

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import app.components2.LoadingIndicator
import app.model.VideoItem
import com.weldaria.maker.common.R

@Composable
fun VideoFullScreen(
    videoItem: VideoItem?,
    onBackPress: () -> Unit
) {
    var isVideoReady by remember { mutableStateOf(false) }
    var loadingProgress by remember { mutableStateOf(0f) }

    // Simulate progressive loading
    LaunchedEffect(Unit) {
        val handler = Handler(Looper.getMainLooper())

        val runnable = object : Runnable {
            override fun run() {
                if (loadingProgress < 1f) {
                    // At 0.05 per 350 ms tick, reaching 1f takes about 20 ticks, roughly seven
                    // seconds.
                    loadingProgress += 0.05f
                    handler.postDelayed(this, 350)
                } else {
                    // No further tick is posted after this, so the chain stops here.
                    isVideoReady = true
                }
            }
        }
        handler.postDelayed(runnable, 350)
    }

    if (isVideoReady) {
        VideoFullScreenDrawer(
            video = videoItem,
            onBack = onBackPress
        )
    } else {
        LoadingIndicator(
            progress = loadingProgress,
            text = stringResource(R.string.loading_video),
        )
    }
}
