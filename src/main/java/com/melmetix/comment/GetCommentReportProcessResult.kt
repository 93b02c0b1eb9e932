package com.melmetix.comment

import com.melmetix.network.NetworkResult

// Log message describing the network result being processed.
private class GetCommentReportProcessResult(private val result: NetworkResult) : () -> Any {
    /**
     * Builds the log text only when invoked, using the result's string form.
     */
    override fun invoke(): Any {
        return "Process Result: $result"
    }
}
