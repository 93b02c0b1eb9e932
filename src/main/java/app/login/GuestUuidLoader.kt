/*
 * Fetches the locally stored guest and returns its uuid, or null when there is no guest.
 */
package app.login

import com.weldaria.maker.core.ui.login.LoginScreenViewModel

suspend fun GuestUuidLoader(viewModel: LoginScreenViewModel): String? {
    val guest = viewModel.getLocalGuestUseCase()
    return guest?.uuid
}
