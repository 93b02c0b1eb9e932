package app.buttons

import app.logging.ErrorLogger

/**
 * Passes this string unchanged as the message to ErrorLogger.logger.log.
 */
fun String.logMessage(){
    ErrorLogger.logger.log(this)
}
