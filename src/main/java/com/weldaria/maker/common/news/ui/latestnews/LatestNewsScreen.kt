/*
 * Connects a news module to the view model and the drawer. It derives both card variants from the
 * module config and starts a fetch for the module's preset. It then reads that preset's entry from
 * the view model's state map and passes it to the drawer, which recomposes as the entry changes.
 */
package com.weldaria.maker.common.news.ui.latestnews

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.gms.internal.ads.d9_2
import com.google.android.gms.internal.ads.h_2
import app.news.News
import app.page.Module
import app.page.PageRef

@Composable
fun LatestNewsScreen(
  isVisible: Boolean,
  model: LatestNewsViewModel = hiltViewModel(),
  module: Module,
  onHeaderActionClick: (PageRef) -> Unit,
  onClick: (News, Boolean) -> Unit
) {

  // Remember has no key here, so both variants are computed once on entering composition and do
  // not follow later config changes.
  val featuredVariant by remember { mutableStateOf(d9_2.m(module.moduleConfig.featuredCardDesign)) }
  val listVariant by remember { mutableStateOf(d9_2.m(module.moduleConfig.listCardDesign)) }

  // Keyed on the preset, so the fetch runs when this enters composition and again when the
  // preset changes.
  LaunchedEffect(module.preset) {
    model.getLatestNews(module.preset)
  }

  // This is null until the launched fetch stores its first state, so the first frame draws an
  // empty header.
  val uiState = model.uiStates[h_2.f(module.preset)]

  LatestNewsDrawer(
    uiState = uiState,
    featuredVariant = featuredVariant,
    listVariant = listVariant,
    moduleHeaderModel = module.moduleHeaderModel,
    onHeaderAction = onHeaderActionClick,
    onClick = onClick
  )
}
