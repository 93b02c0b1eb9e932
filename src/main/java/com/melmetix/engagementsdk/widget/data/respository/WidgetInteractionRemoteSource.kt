/*
 * Fetches widget interactions from a URL on the IO dispatcher, logs the raw result at debug level,
 * and converts it into a UserWidgetInteractionApi.
 */
package com.melmetix.engagementsdk.widget.data.respository

import com.melmetix.engagementsdk.widget.data.models.UserWidgetInteractionApi
import com.melmetix.network.NetworkApiClient
import com.melmetix.serialization.processResultWitCustomException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import com.melmetix.utils.MelmeTixException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WidgetInteractionRemoteSource (
    private val networkApiClient: NetworkApiClient
) {
    /**
     * The access token may be null and is passed unchanged to the network client.
     */
    internal suspend fun getWidgetInteractions(url: String, accessToken: String?): UserWidgetInteractionApi = withContext(Dispatchers.IO){
        val result = networkApiClient.get(url, accessToken)
        result.log(LogLevel.Debug) { "Process Result: $result" }
        // Conversion and error handling of the result are left to processResultWitCustomException,
        // typed with MelmeTixException.
        return@withContext processResultWitCustomException<UserWidgetInteractionApi, MelmeTixException>(result)
    }
}
