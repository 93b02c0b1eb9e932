package app.ui.profile

import com.weldaria.maker.core.ui.profile.ui.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope

/** Suspend block that returns the fan-me value held by the view model's session. */
internal class FanMeSharedPreferencesLambda(
  private val viewModel: ProfileViewModel,
) : suspend (CoroutineScope) -> Any? {
  /**
   * Reads session.fanMe on every call, so each call returns the current value.
   */
  override suspend fun invoke(
    scope: CoroutineScope,
  ): Any? {
    return viewModel.session.fan
  }
}
