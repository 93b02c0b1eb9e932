/*
 * Writes a loading state under the preset's key, awaits the repository, then replaces that entry
 * with the response.
 */
package com.weldaria.maker.ui.shop.ui

import app.page.Preset
import com.google.android.gms.internal.ads.f

suspend fun GetShopInfoViewModel.getArticles(preset: Preset) {
    states[preset.f()] = GetShopInfoViewModel.UiState(loading = true)
    val response = repository(preset)
    states[preset.f()] = GetShopInfoViewModel.UiState(loading = false, shopInfo = response)
}
