/*
 * Runs the view model's ISO-code use case and ignores any value it returns.
 */
package app.maker.ui

import com.weldaria.maker.core.ui.MakerAppViewModel

/**
 * Loads the ISO code
 */
class IsoCodeLoader(private val viewModel: MakerAppViewModel) {
    suspend operator fun invoke() {
        viewModel.getIsoCodeUseCase()
    }
}
