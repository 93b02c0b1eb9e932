/*
 * Holds a players repository holder and a Compose visibility flag that starts true.
 */
package com.weldaria.maker.football.ui.calendar

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.players.usecase.PlayersRepositoryHolder

class CalendarViewModel(
    val calendarUseCase: PlayersRepositoryHolder,
) : ViewModel() {
    val isVisible = mutableStateOf(true)

}
