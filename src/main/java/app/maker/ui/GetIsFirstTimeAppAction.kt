/*
 * Reads the first-launch flag, treating a missing value as true.
 */
package app.maker.ui

import com.weldaria.maker.core.ui.MakerAppViewModel

suspend fun MakerAppViewModel.getIsFirstTimeAppAction(): Boolean  = dataStorePreferences.readValue<Boolean>("IS_FIRST_TIME_APP") ?: true
