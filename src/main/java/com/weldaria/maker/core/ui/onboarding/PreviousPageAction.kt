/*
 * Steps the onboarding page back. From the interests page it goes back two pages unless both a
 * team and a player are selected; page keys below the teams key are left unchanged.
 */
package com.weldaria.maker.core.ui.onboarding

import androidx.compose.runtime.MutableState
import app.navigation2.OnBoardingStep

class PreviousPageAction(
    private val viewModel: OnBoardingViewModel,
    private val page: MutableState<Int>,
    private val canContinue: MutableState<Boolean>,
    private val selectedTeamId: MutableState<String>,
    private val selectedPlayerId: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        val pageRequest = page.value
        when {
            pageRequest == OnBoardingStep.INTERESTS.key -> {
                if (selectedTeamId.value.isNotEmpty() && selectedPlayerId.value.isNotEmpty()) {
                    this.page.value = page.value - 1
                    // This is evaluated after the decrement, so canContinue is true only when
                    // landing on page 1, for example when coming from page 2.
                    canContinue.value = page.value == 1
                } else {
                    this.page.value = page.value - 2
                }
            }

            pageRequest >= OnBoardingStep.TEAMS.key -> {
                this.page.value = page.value - 1
                canContinue.value = page.value == 1
            }
        }
    }
}
