/*
 * Wraps a Sink so that IOExceptions from write, flush or close go to onError instead of being
 * thrown. After the first failure, later writes are discarded.
 */
package app.cache

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

internal class FaultHidingSink internal constructor(delegate: Sink, private val onError: (IOException) -> Unit) : ForwardingSink(delegate) {
    private var hasErrors = false

    override fun close() {
        try {
            super.close()
        } catch (e: IOException) {
            hasErrors = true
            onError(e)
        }
    }

    override fun flush() {
        try {
            super.flush()
        } catch (e: IOException) {
            hasErrors = true
            onError(e)
        }
    }

    override fun write(source: Buffer, byteCount: Long) {
        if (hasErrors) {
            // Skipping still consumes the bytes, so the caller's buffer drains as if the write had
            // succeeded, while flush and close are still attempted.
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            hasErrors = true
            onError(e)
        }
    }
}
