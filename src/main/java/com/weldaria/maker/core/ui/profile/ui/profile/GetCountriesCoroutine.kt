/*
 * Loads the country list into countriesState, publishing a loading state first and then the use
 * case's result, which runs off the main thread.
 */
package com.weldaria.maker.core.ui.profile.ui.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProfileViewModel.loadCountries() {
    countriesState.value = ProfileViewModel.UiCountriesState(loading = true)
    val result = withContext(Dispatchers.IO) {
        getCountriesUseCase()
    }
    countriesState.value = ProfileViewModel.UiCountriesState(countries = result)
}
