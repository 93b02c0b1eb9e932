package app.repositories

import java.io.IOException
import java.net.UnknownHostException
import retrofit2.HttpException
import exceptions.EmptyClassificationException
import exceptions.ValidationException

fun Throwable.toErrorResult(): ErrorResult {
    // Branches are tried in order and the first match wins. For HttpException the 404 and 412
    // messages ignore the server text, e.g. "404 - empty-view". Other codes keep it, e.g. "500 -
    // message".
    return when (this) {

        /**
         * When a [ValidationException]
         *
         * Or any failure derived from invalid data
         */
        is ValidationException -> ErrorResult.ValidationError(
            message ?: ""
        )

        /**
         * When a [IOException] or [UnknownHostException]
         *
         * Or any failure derived from the connection
         */
        is IOException, is UnknownHostException -> ErrorResult.NetworkError(
            message ?: ""
        )

        /**
         * When a [HttpException]
         *
         * Or any failure derived from the response
         */
        is HttpException -> {
            when (code()) {
                404 ->
                    ErrorResult.EmptyViewError("${code()} - empty-view")
                412 ->
                    ErrorResult.DspError("${code()} - dsp-error")
                400 ->
                    ErrorResult.BadRequestError(
                        message ?: ""
                    )
                else ->
                    ErrorResult.UnknownError(
                        "${code()} - ${message ?: ""}"
                    )
            }
        }

        is EmptyClassificationException -> {
            // This maps to the same type as an HTTP 404 but keeps the exception's own message.
            ErrorResult.EmptyViewError(message ?: "")
        }

        /**
         * The rest of exceptions
         */
        else -> ErrorResult.UnknownError(
            message ?: ""
        )
    }
}

fun ErrorResult.errorMessage(): String {
    return this.message
}
