/*
 * Fetches the locally stored fan through the view model's use case, which may return null.
 */
package app.more

import com.weldaria.maker.core.ui.more.MoreViewModel
import app.user2.FanUser

class FanMeSharedPreferencesCoroutine(
    private val viewModel: MoreViewModel
) {
    suspend operator fun invoke(): FanUser? = viewModel.getLocalFanUseCase.get()
}
