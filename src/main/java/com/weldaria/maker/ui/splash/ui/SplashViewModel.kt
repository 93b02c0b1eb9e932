package com.weldaria.maker.ui.splash.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.model.AppSession
import splash.GetSplashUseCase
import app.splash.ui.SplashState

class SplashViewModel(
    private val session: AppSession,
    private val getSplashUseCase: GetSplashUseCase
) : ViewModel() {
    val splashState: MutableState<SplashState> = mutableStateOf(SplashState())

    init {
        // Loads the splash content as soon as the view model is created
        viewModelScope.launch {
            // Runs on viewModelScope, so the load is cancelled if the view model is cleared first;
            // until it returns, readers see the empty SplashState().
            splashState.value = SplashState(getSplashUseCase(session))
        }
    }

}
