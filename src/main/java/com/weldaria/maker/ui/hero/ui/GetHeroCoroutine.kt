/*
 * Sets the preset's hero entry to loading, awaits the config use case, then stores its result
 * unloaded.
 */
package com.weldaria.maker.ui.hero.ui

import app.page.Preset
import com.google.android.gms.internal.ads.f

suspend fun HeroViewModel.getHero(preset: Preset) {
    uiStates[preset.f()] = HeroViewModel.HeroUiState(true)
    val info = getHeroConfigUseCase(preset)
    uiStates[preset.f()] = HeroViewModel.HeroUiState(false, info)
}
