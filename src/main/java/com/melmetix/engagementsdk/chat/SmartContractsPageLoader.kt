/*
 * Fetches one page of smart-contract details and stores the decoded page on the chat client, so
 * later calls can move forward or back. The pagination value picks the URL: FIRST uses the
 * configured saved-contract URL, while NEXT and PREVIOUS reuse links from the page stored by the
 * last load. The GET sends the profile's access token, and decoding runs on Dispatchers.Default.
 * The page is written to client.smartContractNamesListResponse before its results are returned, so
 * NEXT or PREVIOUS only has a URL after an earlier load.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.publicapis.SmartContractDetails
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SmartContractsPageLoader(
    private val pagination: MelmeTixPagination,
    private val client: InternalMelmeTixChatClient,
) {
    /**
     * profile.first supplies the access token and profile.second the URL configuration. "No More
     * data to load" is thrown when the chosen URL is null, and again when the decoded page has
     * null results.
     */
    suspend operator fun invoke(profile: Pair<MelmeTixProfile, SdkConfiguration>): List<SmartContractDetails> {
        val url = when (pagination) {
            MelmeTixPagination.FIRST -> {
                profile.second.savedContractAddressesUrl
            }
            MelmeTixPagination.NEXT -> {
                // This is null if no page is stored yet or the stored page has no next link; for
                // example, NEXT after the last page reaches the throw below.
                client.smartContractNamesListResponse?.next
            }
            MelmeTixPagination.PREVIOUS -> {
                client.smartContractNamesListResponse?.previous
            }
        } ?: throw MelmeTixException("No More data to load")

        val networkResult = client.networkApiClient.get(
            url,
            profile.first.accessToken,
        )
        log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $networkResult" }
        // The parsing and error mapping below run on Dispatchers.Default, and the block's value is
        // the decoded PaginationResponse.
        return withContext(Dispatchers.Default) {
            log(CoroutineScope::class.java, LogLevel.Debug) {
                "processResultWitCustomException : $this , network Result: $networkResult"
            }
            when (networkResult) {
                is NetworkResult.Success -> {
                    try {
                        // "{}" keeps Gson from returning null on an empty body, so the apply below
                        // always has a page.
                        val data = networkResult.data.ifEmpty { "{}" }
                        gson.fromJson<PaginationResponse<SmartContractDetails>>(
                            data,
                            object : TypeToken<PaginationResponse<SmartContractDetails>>() {}.type,
                        )
                    } catch (e: NullPointerException) {
                        // A NullPointerException raised while decoding is mapped through
                        // ChatComposeHelpers.
                        throw ChatComposeHelpers.toMelmeTixException(e, e)
                    } catch (e: JsonParseException) {
                        // Malformed JSON is mapped through ChatSerializationExceptionMapper.
                        throw ChatSerializationExceptionMapper.toMelmeTixException(e, e)
                    }
                }
                is NetworkResult.Error -> {
                    when (networkResult) {
                        is NetworkResult.Error.HttpError -> {
                            // An HTTP error with a null body gets a fixed message.
                            throw MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                        }
                        is NetworkResult.Error.NetworkError -> {
                            throw MelmeTixException(networkResult.exception)
                        }
                        is NetworkResult.Error.UnknownError -> {
                            throw MelmeTixException(networkResult.exception)
                        }
                    }
                }
                else -> throw MelmeTixException("Unknown Error has occurred")
            }
        }.apply {
            // The stored page is replaced before results is checked, so even a page with null
            // results sets the links used by the next call.
            client.smartContractNamesListResponse = this
        }.results ?: throw MelmeTixException("No More data to load")
    }
}
