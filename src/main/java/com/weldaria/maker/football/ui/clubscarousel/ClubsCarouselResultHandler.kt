/*
 * Error callback for a carousel preset: it stores an error paged state with its flag set to true,
 * under the key that h_2.f computes from the preset.
 */
package com.weldaria.maker.football.ui.clubscarousel

import app.page.Preset
import app.repositories.ErrorResult
import com.google.android.gms.internal.ads.h_2

class ClubsCarouselResultHandler(private val viewModel: ClubsCarouselViewModel, private val key: Preset) : (ErrorResult) -> Unit {

    override fun invoke(it: ErrorResult) {
        viewModel.errorPagedStates[h_2.f(key)] = ClubsCarouselViewModel.UiErrorPagedState(true, it)
    }
}
