/*
 * Unit-tests two core helpers: the Once cache and processResult's mapping of network results. A
 * local failure helper runs a block and returns the exception it throws, checked by type. The Once
 * test counts producer calls to trace caching, retry after a failure and refresh. The
 * processResult test checks that a success parses JSON, that an HTTP error keeps its message and
 * that a network error keeps its cause.
 */
package com.melmetix

import com.melmetix.network.NetworkResult
import com.melmetix.serialization.processResult
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.Once
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SdkCoreTest {
    /**
     * reified lets the is-check test the real exception type. Other throwables are rethrown, and a
     * block that throws nothing fails the test.
     */
    private inline fun <reified E : Throwable> failure(block: () -> Unit): E {
        try {
            block()
        } catch (e: Throwable) {
            if (e is E) return e
            throw e
        }
        // fail is declared void, so the throw is what satisfies the compiler's need for a value of
        // type E on this path.
        fail("nothing thrown"); throw AssertionError()
    }

    @Test
    fun onceKeepsItsValueUntilRefreshedAndRetriesAfterAFailure() = runBlocking {
        var calls = 0
        // Trace: the first call throws, the second produces "value2", which is cached, the third
        // returns that cached value without calling, and refresh produces "value3", so the
        // producer runs three times.
        val once = Once {
            calls++
            if (calls == 1) throw IOException("offline")
            "value$calls"
        }
        failure<IOException> { runBlocking { once() } }
        assertEquals("value2", once())
        assertEquals("value2", once())
        assertEquals("value3", once(refresh = true))
        assertEquals(3, calls)
    }

    @Test
    fun processResultMapsEachErrorKind() = runBlocking {
        // The success body is parsed as JSON into the requested type.
        assertEquals(listOf(1, 2), NetworkResult.Success("[1,2]").processResult<List<Int>>())
        // An HTTP error becomes a MelmeTixException whose message is the error body.
        val http = failure<MelmeTixException> {
            runBlocking { NetworkResult.Error.HttpError(404, "not found").processResult<List<Int>>() }
        }
        assertEquals("not found", http.message)
        val cause = IOException("down")
        val network = failure<MelmeTixException> {
            runBlocking { NetworkResult.Error.NetworkError(cause).processResult<List<Int>>() }
        }
        // The network error's original exception is kept as the same cause instance.
        assertSame(cause, network.cause)
    }
}
