/*
 * Returns the view model's guest user UUID, with null mapped to an empty string.
 */
package app.maker.ui

import com.weldaria.maker.core.ui.MakerAppViewModel

/**
 * Loads user created status
 */
class UserCreatedLoader(private val viewModel: MakerAppViewModel) {
    suspend operator fun invoke(): String = viewModel.getGuestUserUuid().orEmpty()
}
