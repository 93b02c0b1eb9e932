/*
 * Wraps the view model's external-identities call; the privacy-policy task treats an empty result
 * as unread.
 */
package app.maker.ui

import com.weldaria.maker.core.ui.MakerAppViewModel

/**
 * Loads identities
 */
class IdentitiesLoader(private val viewModel: MakerAppViewModel) {
    suspend operator fun invoke(): String = viewModel.getExternalIdentitiesOrEmpty()
}
