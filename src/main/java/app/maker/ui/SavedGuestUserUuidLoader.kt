package app.maker.ui

import com.weldaria.maker.core.ui.MakerAppViewModel

/**
 * Loads saved guest user UUID
 */
class SavedGuestUserUuidLoader(private val viewModel: MakerAppViewModel) {
    /**
     * Return type is inferred from the view model call.
     */
    suspend operator fun invoke() = viewModel.getMakerIdOrNull()
}
