/*
 * Fetches one page of a chat room's members and returns their profiles. The FIRST page's URL comes
 * from the room's details. NEXT and PREVIOUS follow links from the pagination response stored for
 * that room in the client's chatRoomMemberListMap, so a stored page must exist before they work.
 * Each successful call replaces the stored page.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.chat.data.remote.ChatRoomMembership
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.publicapis.ChatRoomRequestOptions
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.getGson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import com.google.gson.JsonParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads one page of chat room members for the given request options and remembers
 * the page's pagination response per chat room, so NEXT and PREVIOUS can follow it.
 */
internal class ChatRoomMembershipsFetcher(
    private val requestOptions: ChatRoomRequestOptions,
    private val client: InternalMelmeTixChatClient,
) {
    suspend operator fun invoke(accessToken: Pair<MelmeTixProfile, SdkConfiguration>): List<MelmeTixProfile> {
        // If no page is stored yet, or the stored page has no next or previous link, the URL is
        // null and a plain Exception is thrown rather than a MelmeTixException.
        val urlString = when (requestOptions.melmeTixPagination) {
            MelmeTixPagination.FIRST -> client.getChatRoomDetails(requestOptions.chatRoomId).membershipsUrl
            MelmeTixPagination.NEXT ->
                client.chatRoomMemberListMap[requestOptions.chatRoomId]?.next
            MelmeTixPagination.PREVIOUS ->
                client.chatRoomMemberListMap[requestOptions.chatRoomId]?.previous
        } ?: throw Exception("No More data to load")
        // Optional profile IDs become repeated profile_id parameters, and null gives none. The
        // token comes from the profile half of the pair.
        val result = client.networkApiClient.get(
            urlString,
            accessToken.first.accessToken,
            requestOptions.profileIds?.map {
                "profile_id" to it
            }.orEmpty()
        )
        result.log(LogLevel.Debug, ProcessResultLogMessage(result))
        // Parsing runs on the IO dispatcher. Every non-Success result throws, so only a parsed
        // page reaches the map update.
        val response: PaginationResponse<ChatRoomMembership> = withContext(Dispatchers.IO) {
            log(LogLevel.Debug) { "processResultWitCustomException : $this , network Result: $result" }
            when (result) {
                is NetworkResult.Success -> {
                    try {
                        val data = result.data
                        // An empty body is parsed as "{}", so Gson gets an empty object.
                        getGson().fromJson<PaginationResponse<ChatRoomMembership>>(
                            data.ifEmpty { "{}" },
                            object : TypeToken<PaginationResponse<ChatRoomMembership>>() {}.type
                        )
                    } catch (e: NullPointerException) {
                        // Parse failures are rethrown as MelmeTixException through the shared
                        // mappers, so callers deal with one exception family.
                        throw ChatComposeHelpers.toMelmeTixException(e, e)
                    } catch (e: JsonParseException) {
                        throw ChatSerializationExceptionMapper.toMelmeTixException(e, e)
                    }
                }
                is NetworkResult.Error.HttpError -> {
                    // HTTP errors use the error body as the message, or generic text when the body
                    // is null.
                    throw MelmeTixException(result.errorBody ?: "Some Error has Occurred")
                }
                is NetworkResult.Error.NetworkError -> {
                    throw MelmeTixException(result.exception)
                }
                is NetworkResult.Error.UnknownError -> {
                    throw MelmeTixException(result.exception)
                }
                else -> {
                    throw MelmeTixException("Unknown Error has occurred")
                }
            }
        }
        // The page is stored only after a successful parse, so a failed request leaves the
        // previous page's links in place for a retry.
        client.chatRoomMemberListMap[requestOptions.chatRoomId] = response
        return response.results.map { it.profile }
    }
}
