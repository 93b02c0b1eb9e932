/*
 * Shows a promotional banner for one page module and reports its impressions and clicks. On first
 * composition it asks BannerViewModel to load the banner for the module's preset. It then reads
 * the view model's state map, using the key returned by preset.f(). The banner is drawn only when
 * the result holds a banner, that banner has at least one format, and the current time falls
 * inside its optional start/end window. Impression telemetry is sent when the banner first
 * appears. A tap sends click telemetry and then hands the banner's url and target to
 * onBannerClick.
 */
package com.weldaria.maker.ui.banner.ui

import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import app.utils.DateUtils
import com.google.android.gms.internal.ads.f
import app.result.Result
import app.analytics.AnalyticsTracker
import app.model.ImageSize2 as ImageSize
import app.page.Module
import app.buttons.imageUrlForSize
import app.fenbevik.loadImage
import java.util.Calendar
import java.util.Date

@Composable
fun BannerScreen(
    telemetry: AnalyticsTracker,
    screenName: String,
    module: Module,
    model: BannerViewModel = hiltViewModel(),
    onBannerClick: (bannerUrl:String, bannerTarget:String) -> Unit,
) {

    val context = LocalContext.current

    val imageLoader = ImageLoader.Builder(context)
        .components {
            if (Build.VERSION.SDK_INT >= 28) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .build()

    // Keyed on Unit, so the load runs once each time BannerScreen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        with(model) {
            val preset = module.preset
            val presetId = preset.presetId
            getBanner(preset, presetId)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // bannerStates is a snapshot state map, so this read makes the Column recompose when the
        // view model writes the entry. The value is null until the view model's coroutine stores
        // the loading state.
        val bannerState = model.bannerStates[module.preset.f()]
        bannerState?.let {
            // While loading, the state holds the default Result.Success(null), so this branch is
            // taken but nothing is drawn until a real banner arrives.
            when (it.banner) {
                is Result.Success -> {
                    val banner = it.banner.value
                    banner?.let { banner ->
                        // The banner is shown only inside its start/end window, where those are set.
                        var bannerTimeVigency = true
                        // An empty start or end string means that side of the window is open. For
                        // example, a start one hour from now sets the flag to false, and an end
                        // one hour ago also clears it.
                        if (banner.startDateTime != "") {
                            val startDate: Date = DateUtils.parseDate(banner.startDateTime)!!
                            bannerTimeVigency = startDate <= Calendar.getInstance().time
                        }
                        if (banner.endDateTime != "") {
                            val endDate: Date = DateUtils.parseDate(banner.endDateTime)!!
                            if (endDate < Calendar.getInstance().time) {
                                bannerTimeVigency = false
                            }
                        }

                        val formats = banner.formats
                        // Only formats[0] is drawn. Any further formats are ignored here.
                        if (formats.isNotEmpty() && bannerTimeVigency) {
                            // Because this effect sits inside the visibility check, the impression
                            // fires once per entry of this branch into composition. It fires again
                            // if the banner leaves and later returns.
                            LaunchedEffect(Unit) {
                                BannerViewModel.sendBannerTelemetry(
                                    telemetry,
                                    screenName,
                                    banner,
                                    isClick = false
                                )
                            }
                            Box(
                                modifier = Modifier
                                    .padding(horizontal = 0.dp, vertical = 16.dp)
                            ) {
                                // The image of the first format is requested at the LARGE size and
                                // scaled to fill the width.
                                loadImage(
                                    url = formats[0].image.imageUrlForSize(ImageSize.LARGE),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable {
                                            // Click telemetry is sent before the callback, so the
                                            // event is recorded even if onBannerClick navigates
                                            // away.
                                            BannerViewModel.sendBannerTelemetry(
                                                telemetry,
                                                screenName,
                                                banner,
                                                isClick = true
                                            )
                                            onBannerClick(
                                                banner.url,
                                                banner.target
                                            )
                                        },
                                    contentScale = ContentScale.FillWidth,
                                )
                            }
                        }
                    }
                }

                is Result.Failure -> {
                }
            }
        }

    }
}
