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
import g.n_2
import app.io.a0_2
import q.h_2

/**
 * Content of the floating action button: the team logo from the config, 40dp in size,
 * with the themed placeholder shield while loading and on error.
 */
@Composable
fun FabIconContent(config: Config) {
  // The request is rebuilt from the current context on each composition, with the configured team
  // logo as its data.
  val request = h_2.a_2(LocalContext.current).apply {
    c = config.teamLogo
    l = a0_2.a_2(0)
  }.a()

  // Both painter slots receive the same themed shield resource.
  n_2.a(
    request,
    "",
    Modifier.size(40.dp),
    painterResource(id = getPlaceholderShieldByTheme()),
    painterResource(id = getPlaceholderShieldByTheme()),
    contentScale = ContentScale.Fit,
  )
}
