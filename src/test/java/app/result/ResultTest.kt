/*
 * Checks Result.onFailure: the block runs with the failure value only for Failure, and the same
 * instance comes back either way, so calls can be chained.
 */
package app.result

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ResultTest {

    @Test
    fun onFailureRunsOnlyForFailureAndKeepsTheResult() {
        val seen = mutableListOf<String>()
        val failure: Result<String, Int> = Result.Failure("boom")
        val success: Result<String, Int> = Result.Success(1)

        assertSame(failure, failure.onFailure { seen += it })
        assertSame(success, success.onFailure { seen += it })

        assertEquals(listOf("boom"), seen)
    }
}
