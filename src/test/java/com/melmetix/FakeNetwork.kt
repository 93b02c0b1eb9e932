/*
 * Implements NetworkApiClient with no server behind it. get looks the exact URL up through bodies:
 * a body comes back wrapped in NetworkResult.Success, and null gives an HttpError 404 that names
 * the url. post hands its path to onPost, whose default throws, and every other method throws at
 * once, so a test that reaches them fails.
 */
package com.melmetix

import com.melmetix.network.NetworkApiClient
import com.melmetix.network.NetworkResult
import java.io.InputStream

/** A server in a map: GET answers the stored body of the url (404 otherwise), POST goes to onPost. */
class FakeNetwork(
    private val bodies: (String) -> String?,
    private val onPost: (path: String) -> NetworkResult = { error("unused") }
) : NetworkApiClient {
    // The access token and the query parameters play no part in the lookup; only the url string
    // does.
    override suspend fun get(url: String, accessToken: String?, queryParams: List<Pair<String, Any?>>) =
        bodies(url)?.let { NetworkResult.Success(it) } ?: NetworkResult.Error.HttpError(404, "no $url")
    // The payload and the token are dropped; only the path reaches onPost.
    override suspend fun post(path: String, payload: String?, accessToken: String?) = onPost(path)
    override suspend fun put(path: String, payload: String?, accessToken: String?) = error("unused")
    override suspend fun patch(path: String, payload: String?, accessToken: String?) = error("unused")
    override suspend fun delete(path: String, accessToken: String?) = error("unused")
    override suspend fun multipartFormData(
        url: String, fileType: String, fileName: String, byteArray: ByteArray,
        contentType: String, accessToken: String?, formData: Map<String, String>
    ) = error("unused")
    override suspend fun getInputStreamForDownloadFileFromUrl(url: String): InputStream = error("unused")
}
