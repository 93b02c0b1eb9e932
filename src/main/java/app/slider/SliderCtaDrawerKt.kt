/*
 * Draws one clickable square CTA tile for a slider. It loads the CTA image from the network, or
 * shows a bundled placeholder when there is no image URL. A click first sends an analytics event
 * and then hands the CTA to onCTAClick. The event value is the url when there is one, otherwise
 * the page.
 */
package app.slider

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.size.Size
import com.lfp.rac.R
import app.analytics.AnalyticsTracker
import app.buttons.imageUrlForSize
import app.model.ImageSize2
import app.content.model2.CustomCollectionCta
import app.audioplayer.widget.sendCtaEvent

@Composable
fun SliderCTADrawer(
    telemetry: AnalyticsTracker,
    screenName: String,
    cta: CustomCollectionCta,
    modifier: Modifier,
    onCTAClick: (CustomCollectionCta) -> Unit
) {
    val context = LocalContext.current
    // Animated images: ImageDecoder on API 28+, GIF decoder below
    val imageLoader = ImageLoader.Builder(context)
        .components {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .build()

    Box(
        modifier = Modifier
    ) {

        // The caller's modifier is applied to this clickable box, so the caller sets the size and
        // placement of the tap target.
        Box(modifier = modifier
            .clickable {

                // url takes precedence over page. For example, url "x" and page "y" sends "x".
                // When both are empty, a tap does nothing: no event is sent and no callback runs.
                if (cta.url.isNotEmpty()) {
                    sendCtaEvent(telemetry, screenName, cta.url)
                    onCTAClick(cta)
                } else if (cta.page.isNotEmpty()) {
                    sendCtaEvent(telemetry, screenName, cta.page)
                    onCTAClick(cta)
                }
            }) {


            Box(
                modifier = Modifier
                    .aspectRatio(1f)
            ) {

                // An empty image url skips the network request entirely and falls through to the
                // bundled placeholder.
                if (cta.image.url.isNotEmpty()) {
                    val request = ImageRequest.Builder(context)
                        .data(imageUrlForSize(cta.image, ImageSize2.LARGE))
                        .size(Size.ORIGINAL)
                        .build()
                    // Fit keeps the whole image visible inside the square and letterboxes
                    // non-square art. The placeholder below uses Crop to fill the square instead.
                    Image(
                        painter = rememberAsyncImagePainter(
                            model = request,
                            imageLoader = imageLoader
                        ),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit,
                    )
                } else {
                    Image(
                        painter = painterResource(id = R.drawable.placeholder),
                        contentDescription = "place_holder",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }
}
