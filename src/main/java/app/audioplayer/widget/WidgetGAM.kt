/*
 * Embeds a Google Ad Manager banner in Compose through AndroidView, using the preset's path as the
 * ad unit ID and its format as the size key. Nothing is rendered unless both values are non-empty.
 */
package app.audioplayer.widget

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.page.Module
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView

@Composable
fun gam(module: Module) {
    val formatId = module.preset.path
    val sizeKey = module.preset.format
    if (formatId.isNotEmpty() && sizeKey.isNotEmpty()) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .padding(top = 16.dp, bottom = 16.dp)
                .fillMaxWidth()
        ) {
            // AndroidView calls the factory only once when the view is created, and no update
            // block is given, so later preset changes do not reload the ad.
            AndroidView(
                factory = { context ->
                    // Creating an Ad Manager Adview Programmatically
                    AdManagerAdView(context).apply {
                        // "320x50" gives the standard banner, "300x250" a medium rectangle and
                        // "full_page" a fixed 320 by 480 size; any other key falls back to the
                        // banner.
                        val size = when (module.preset.format) {
                            "320x50" -> AdSize.BANNER
                            "300x250" -> AdSize.MEDIUM_RECTANGLE
                            "full_page" -> AdSize(320, 480)
                            else -> AdSize.BANNER
                        }
                        setAdSize(size)
                        // Setting the ID of ad unit
                        adUnitId = module.preset.path
                        // The size and ad unit are set first because the request uses both.
                        loadAd(AdRequest.Builder().build())
                    }
                }
            )
        }
    }
}
