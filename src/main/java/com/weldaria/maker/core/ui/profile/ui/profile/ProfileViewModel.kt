/*
 * Backs the profile screen with Compose state and flows. On construction it reads the fan profile
 * from the session, sets the fan flag and starts loading countries. Each async call fills a state
 * that holds a Result, and for countries a loading flag. Logout runs in one coroutine: delete the
 * refresh token, register a Marketing Cloud SDK listener, then run the logout use case and publish
 * its result.
 */
package com.weldaria.maker.core.ui.profile.ui.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import country.CountryOptions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.model.AppSession
import app.model.getFanMe
import config.UserType
import app.model.Language
import app.profile.DeleteDruidRefreshTokenUseCase
import app.profile.LogoutUseCase
import app.repositories.ErrorResult
import app.result.Result
import profile.usecase.GetCountriesUseCase
import profile.usecase.PatchFanMeUserUseCase
import profile.usecase.PostFanMeAvatarUseCase

class ProfileViewModel(
    language: Language,
    internal val session: AppSession,
    internal val getCountriesUseCase: GetCountriesUseCase,
    internal val patchFanMeUserUseCase: PatchFanMeUserUseCase,
    internal val postFanMeAvatarUseCase: PostFanMeAvatarUseCase,
    private val deleteDruidRefreshTokenUseCase: DeleteDruidRefreshTokenUseCase,
    private val logoutUseCase: LogoutUseCase
) : ViewModel() {


    /**
     * Every UI state class defaults to a success holding null, the value seen before any request
     * finishes.
     */
    data class UiCountriesState(
        val loading: Boolean = false,
        val countries: Result<ErrorResult, CountryOptions> = Result.Success(null)
    )

    data class UiPatchFanMeUserState(
        val loading: Boolean = false,
        val patchMeFan: Result<ErrorResult, Unit> = Result.Success(null)
    )

    data class UiPostFanMeAvatarState(
        val postFanMeAvatar: Result<ErrorResult, Unit> = Result.Success(null)
    )


    data class UiClearCredentialsState(
        val clearCredentials: Result<ErrorResult, Unit> = Result.Success(null)
    )

    internal val _status: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val status: StateFlow<Boolean> = _status.asStateFlow()
    /**
     * Returns the mutable flow itself, so callers can set it to true to open the dialog, while
     * status stays read-only.
     */
    val showLogoutDialog get() = _status
    /**
     * Without a fan in the session, the user counts as not a fan.
     */
    val isFanMe: MutableState<Boolean> =
        mutableStateOf(session.fan?.userType.equals(UserType.FAN.value, ignoreCase = true))
    /**
     * runBlocking holds the constructing thread until getFanMe returns.
     */
    val profile = runBlocking { session.getFanMe() }
    val countriesState = mutableStateOf(UiCountriesState())
    val patchFanMeUserState = mutableStateOf(UiPatchFanMeUserState())
    val postFanMeAvatarState = mutableStateOf(UiPostFanMeAvatarState())
    val clearCredentialsState = mutableStateOf(UiClearCredentialsState())

    init {
        viewModelScope.launch {
            countriesState.value = UiCountriesState(loading = true)
            // Replacing the whole state resets loading to its default false along with storing the
            // result.
            countriesState.value = UiCountriesState(countries = getCountriesUseCase())
        }
    }

    fun onDialogDismiss() {
        _status.value = false
    }

    fun clearCredentials() {
        viewModelScope.launch {
            deleteDruidRefreshTokenUseCase()
            // The listener is not awaited; logoutUseCase runs right after it is registered.
            SFMCSdk.requestSdk(object : SFMCSdkReadyListener {
                override fun ready(sdk: SFMCSdk) {
                    // Only a non-empty guest uuid is sent, as both profile id and ContactKey_c
                    // attribute; without a guest nothing is set.
                    session.guest?.uuid?.takeIf { it.isNotEmpty() }?.let { uuid ->
                        sdk.identity.setProfileId(uuid)
                        sdk.identity.setProfileAttribute(
                            "ContactKey_c",
                            uuid
                        )
                    }
                }
            })
            val result = logoutUseCase()
            // Stored whether the result is a success or an error.
            clearCredentialsState.value = UiClearCredentialsState(clearCredentials = result)
        }
    }
}
