/*
 * Suspending HTTP calls that the SDK's clients make. Each call except the file download answers
 * with a NetworkResult, and the access token may be null in all of them.
 */
package com.melmetix.network

import java.io.InputStream

interface NetworkApiClient {
    suspend fun get(
        url: String,
        accessToken: String? = null,
        queryParams: List<Pair<String, Any?>> = emptyList()
    ): NetworkResult

    suspend fun post(path: String, payload: String? = null, accessToken: String? = null): NetworkResult

    suspend fun put(path: String, payload: String? = null, accessToken: String? = null): NetworkResult

    suspend fun patch(path: String, payload: String? = null, accessToken: String? = null): NetworkResult

    suspend fun delete(path: String, accessToken: String? = null): NetworkResult

    suspend fun multipartFormData(
        url: String,
        fileType: String,
        fileName: String,
        byteArray: ByteArray,
        contentType: String,
        accessToken: String?,
        formData: Map<String, String> = emptyMap()
    ): NetworkResult

    /**
     * The only call that gives a raw stream instead of a NetworkResult; the caller reads and
     * closes it.
     */
    suspend fun getInputStreamForDownloadFileFromUrl(url: String): InputStream
}
