/*
 * Checks toErrorResult's mapping from exceptions to ErrorResult kinds: exception classes first,
 * then HTTP status codes, which apply to HttpException and ApiException alike.
 */
package app.repositories

import app.network.ApiException
import exceptions.EmptyClassificationException
import exceptions.ValidationException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

class ErrorMappingTest {

    /**
     * An HttpException around an error response with the given status and an empty body; Retrofit
     * gives it the message "HTTP <code> Response.error()".
     */
    private fun http(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody()))

    @Test
    fun eachExceptionKindMapsToItsErrorResult() {
        val validation = ValidationException("bad field").toErrorResult()
        assertTrue(validation is ErrorResult.ValidationError)
        assertEquals("bad field", validation.errorMessage())

        assertTrue(IOException("offline").toErrorResult() is ErrorResult.NetworkError)

        val empty = EmptyClassificationException("Hero is empty").toErrorResult()
        assertTrue(empty is ErrorResult.EmptyViewError)
        assertEquals("Hero is empty", empty.errorMessage())

        // Any exception not otherwise matched, such as IllegalStateException, falls to
        // UnknownError.
        assertTrue(IllegalStateException("x").toErrorResult() is ErrorResult.UnknownError)
    }

    @Test
    fun httpStatusCodesPickTheErrorResult() {
        val notFound = http(404).toErrorResult()
        assertTrue(notFound is ErrorResult.EmptyViewError)
        assertEquals("404 - empty-view", notFound.errorMessage())
        val dsp = http(412).toErrorResult()
        assertTrue(dsp is ErrorResult.DspError)
        assertEquals("412 - dsp-error", dsp.errorMessage())
        assertTrue(http(400).toErrorResult() is ErrorResult.BadRequestError)
        val server = http(500).toErrorResult()
        assertTrue(server is ErrorResult.UnknownError)
        // Unmapped statuses become UnknownError whose message joins the code and the exception
        // message: for 500, "500 - HTTP 500 Response.error()".
        assertEquals("500 - HTTP 500 Response.error()", server.errorMessage())
    }

    @Test
    fun apiExceptionMapsByItsStatusCode() {
        val result = ApiException(Response.error<Any>(404, "".toResponseBody())).toErrorResult()
        assertTrue(result is ErrorResult.EmptyViewError)
    }
}
