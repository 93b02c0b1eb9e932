package com.weldaria.maker.core.ui.profile.ui.consents

import androidx.lifecycle.viewModelScope
import com.weldaria.maker.core.ui.profile.ui.consents.ConsentsViewModel.ConsentsLoadingState
import config.ConfigType
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.result.Result

/**
 * [getConsents] from [session] depending on [userType] and [isLoggedIn()]
 */
fun ConsentsViewModel.getConsents() {
    viewModelScope.launch(Dispatchers.IO) {
        uiState.value = ConsentsLoadingState(loading = true)
        // A missing user type is requested as "fan".
        getConsentsUseCase(
            language.code,
            isLoggedIn(),
            session.user?.userType ?: "fan"
        ).let { response ->
            when (response) {
                is Result.Success -> {
                    consents = response.data

                    // isLoggedIn() is a nullable Boolean: null and false both load guest consents,
                    // and only true branches on user type.
                    if (isLoggedIn() == null) {
                        getGuestConsents()
                    } else if (isLoggedIn() == true) {
                        if (session.user?.userType?.lowercase(Locale.getDefault()) == ConfigType.FAN.value) {
                            getFanMeConsents()
                        } else if (session.user?.userType?.lowercase(Locale.getDefault()) == ConfigType.PROSPECTS.value) {
                            getProspectsConsents()
                        }
                    } else {
                        getGuestConsents()
                    }
                }

                is Result.Failure -> {}
            }
        }
        // Runs after Success and Failure alike; Failure leaves consents unchanged.
        uiState.value = ConsentsLoadingState(loading = false)
    }
}
