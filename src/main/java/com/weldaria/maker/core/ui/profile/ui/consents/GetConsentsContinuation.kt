/*
 * Loads the consent list for the current locale, login status and user type and stores it in
 * consents. It then starts a second load chosen by the kind of user. uiState.loading is set around
 * the whole sequence.
 */
package com.weldaria.maker.core.ui.profile.ui.consents

import androidx.lifecycle.viewModelScope
import config.UserType
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.result.Result

/**
 * [getConsents] from [session] depending on [userType] and [isLoggedIn()]
 */
fun ConsentsViewModel.getConsents() {
    viewModelScope.launch(Dispatchers.IO) {
        uiState.value = uiState.value.copy(loading = true)
        getConsentsUseCase(
            language.locale,
            isLoggedIn(),
            session.fan?.userType ?: "fan"
        ).let { response ->
            when (response) {
                is Result.Success -> {
                    consents = response.data ?: emptyList()

                    // A null or false login status both lead to guest consents. A logged-in user
                    // gets fan or prospect consents according to the lowercased user type. Any
                    // other type starts no second load.
                    if (isLoggedIn() == null) {
                        getGuestConsents()
                    } else if (isLoggedIn() == true) {
                        if (session.fan?.userType?.lowercase(Locale.getDefault()) == UserType.FAN.value) {
                            getFanMeConsents()
                        } else if (session.fan?.userType?.lowercase(Locale.getDefault()) == UserType.PROSPECTS.value) {
                            getProspectsConsents()
                        }
                    } else {
                        getGuestConsents()
                    }
                }

                is Result.Failure -> {}
            }
        }
        uiState.value = uiState.value.copy(loading = false)
    }
}
