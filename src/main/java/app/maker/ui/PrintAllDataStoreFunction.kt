package app.maker.ui

import com.weldaria.maker.core.ui.MakerAppViewModel
import logging.ErrorLogger

suspend fun printAllDataStore(model: MakerAppViewModel) {
    // Sends everything readAllData returns to the error logger as one message.
    ErrorLogger.Logger.log(msg = model.dataStorePreferences.readAllData())
}
