/*
 * Sends everything read from the view model's preference store to ErrorLogger as one log message.
 */
package app.maker.ui

import com.weldaria.maker.core.ui.MakerAppViewModel
import app.logging.ErrorLogger

suspend fun printAllDataStore(model: MakerAppViewModel) {
    ErrorLogger.log(msg = model.dataStorePreferences.readAllData())
}
