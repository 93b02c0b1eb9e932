package app.buttons

import app.logging.ErrorLogger

/**
 * Passes the message unchanged to ErrorLogger.logger.log.
 */
fun logMessage(message: String){
    ErrorLogger.logger.log(message)
}
