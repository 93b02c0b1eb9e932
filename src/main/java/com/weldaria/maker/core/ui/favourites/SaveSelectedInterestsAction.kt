/*
 * Button callback that starts a save of the given interests in the view model's scope; when the
 * list is null, a click does nothing.
 */
package com.weldaria.maker.core.ui.favourites

import androidx.lifecycle.viewModelScope
import app.onboarding3.Interest
import kotlinx.coroutines.launch

internal class SaveSelectedInterestsAction(
    private val model: SettingInterestsViewModel,
    private val interests: List<Interest>?,
) : () -> Unit {
    override fun invoke() {
        interests?.let {
            model.viewModelScope.launch {
                SaveSelectedInterestsCoroutine(model, it)
            }
        }
    }
}
