/*
 * Stores false under the key that getIsFirstTimeAppAction reads.
 */
package app.maker.ui

import com.weldaria.maker.core.ui.MakerAppScaffoldViewModel

suspend fun MakerAppScaffoldViewModel.setIsFirstTimeAppFalseAction() {
    this.dataStorePreferences.putBoolean("IS_FIRST_TIME_APP",false)
}
