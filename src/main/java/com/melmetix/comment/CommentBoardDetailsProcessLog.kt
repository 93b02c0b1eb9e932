/*
 * Builds the "Process Result:" debug text for a comment board NetworkResult when invoked.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult

private class CommentBoardDetailsProcessLog(val result: NetworkResult): Function0<String> {
    override fun invoke(): String {
        return "Process Result: $result"
    }
}
