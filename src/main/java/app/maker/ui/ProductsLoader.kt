/*
 * Triggers the view model's products use case and ignores any value it yields.
 */
package app.maker.ui

import com.weldaria.maker.core.ui.MakerAppViewModel

/**
 * Loads products data
 */
class ProductsLoader(private val viewModel: MakerAppViewModel) {
    suspend operator fun invoke() {
        viewModel.getProductsUseCase()
    }
}
