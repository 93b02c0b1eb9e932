/*
 * Shows a remote image through Coil and picks a decoder from the URL's extension and the platform
 * version. One drawable serves as both the loading placeholder and the error fallback.
 */
package app.fenbevik

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.weldaria.maker.common.R

@Composable
fun loadImage(
    url: String,
    modifier: Modifier,
    contentScale: ContentScale,
    placeholder: Int = R.drawable.placeholder,
    alignment: Alignment = Alignment.Center,
) {
    // substringAfterLast returns the whole URL when it has no dot. For example, "a.SVG" gives
    // "svg", while "a.svg?v=2" gives "svg?v=2" and so skips the SVG branch.
    val fileExtension = url.substringAfterLast(".", url).lowercase()

    val context = LocalContext.current
    val imageRequestBuilder = ImageRequest.Builder(context)
        .data(url)
        .decoderFactory(
            when {
                fileExtension == "svg" -> SvgDecoder.Factory()
                // Non-SVG images use ImageDecoderDecoder on API 28 and up and GifDecoder below
                // that.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> ImageDecoderDecoder.Factory()
                else -> GifDecoder.Factory()
            }
        )
        .build()

    AsyncImage(
        model = imageRequestBuilder,
        contentDescription = "",
        modifier = modifier,
        placeholder = painterResource(placeholder),
        error = painterResource(placeholder),
        alignment = alignment,
        contentScale = contentScale,
    )
}
