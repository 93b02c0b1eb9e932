/*
 * Sends name, surname, nick and registration flag through the patch use case on the IO dispatcher,
 * publishing a loading state before the call and its result after.
 */
package com.weldaria.maker.core.ui.profile.ui.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProfileViewModel.patchFanMeUserCoroutine(
    name: String,
    surname: String,
    nick: String,
    isRegistered: Boolean
) {
    patchFanMeUserState.value = ProfileViewModel.UiPatchFanMeUserState(loading = true)
    val result = withContext(Dispatchers.IO) {
        patchFanMeUserUseCase(name, surname, nick, isRegistered)
    }
    patchFanMeUserState.value =
        ProfileViewModel.UiPatchFanMeUserState(patchMeFan = result)
}
