package com.weldaria.maker.core.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.config2.Config
import app.fenbevik.getPlaceholderShieldByTheme
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest

/**
 * Content of the floating action button: the team logo from the config, 40dp in size,
 * with the themed placeholder shield while loading and on error.
 */
@Composable
fun FabIconContent(config: Config) {
  // The request is rebuilt from the current context on each composition, with the configured team
  // logo as its data.
  val request = ImageRequest.Builder(LocalContext.current)
    .data(config.teamLogo)
    .decoderFactory(SvgDecoder.Factory())
    .build()

  // Both painter slots receive the same themed shield resource.
  AsyncImage(
    request,
    "",
    Modifier.size(40.dp),
    painterResource(id = getPlaceholderShieldByTheme()),
    painterResource(id = getPlaceholderShieldByTheme()),
    contentScale = ContentScale.Fit,
  )
}
