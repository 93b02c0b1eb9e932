package app.maker.ui

import com.weldaria.maker.core.ui.MakerAppViewModel

/**
 * Checks whether a fan login URL is stored
 */
class HasTokenUrlChecker(private val viewModel: MakerAppViewModel) {
    /**
     * A missing key and an empty stored value both count as absent.
     */
    suspend operator fun invoke(): Boolean =
        !viewModel.dataStorePreferences.getString("FAN_LOGIN_URL").isNullOrEmpty()
}
