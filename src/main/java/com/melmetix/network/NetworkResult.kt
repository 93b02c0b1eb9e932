package com.melmetix.network

/**
 * Outcome of one HTTP call: the body text of a 2xx response, or one of three error kinds.
 */
sealed class NetworkResult {
    data class Success(val data: String) : NetworkResult()

    sealed class Error : NetworkResult() {
        data class HttpError(val code: Int, val errorBody: String?) : Error()
        data class NetworkError(val exception: Exception) : Error()
        data class UnknownError(val exception: Exception) : Error()
    }
}
