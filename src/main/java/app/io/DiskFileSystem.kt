/*
 * Holds one Source until sink() is first called, then spills it into a temp file in the given
 * directory and reads from that file afterwards. The source, cacheFile and closed fields are
 * shared state, and every method that touches them is synchronized. close() closes any open source
 * and deletes the file.
 */
package app.io

import streams.BaseFileSystem
import streams.Buffers
import streams.Path
import streams.Source
import util.Util
import java.io.File

class DiskFileSystem(
  source: Source,
  val directory: File,
  private val factory: FileSystem.Factory
) : FileSystem() {
  init {
    // Fails at construction, so temp files are never created in a non-directory.
    if (!directory.isDirectory) throw IllegalArgumentException("cacheDirectory must be a directory.")
  }

  private var source: Source? = source
  private var cacheFile: Path? = null
  private var closed = false

  private fun checkNotClosed() = check(!closed) { "closed" }


  @Synchronized override fun source(): Source {
    checkNotClosed()
    val source = source
    if (source != null) return source
    // Reached only after sink() has cleared source. The reopened buffer is stored so later calls
    // reuse it.
    return Buffers.buffer(BaseFileSystem.SYSTEM.source(cacheFile!!)).also { this.source = it }
  }

  // Copies the pending source into a temporary file in the cache directory and returns its path.
  @Synchronized override fun sink(): Path {
    checkNotClosed()
    val cacheFile = cacheFile
    if (cacheFile != null) return cacheFile

    val newCacheFile = Path.get(File.createTempFile("tmp", null, directory))
    Buffers.buffer(BaseFileSystem.SYSTEM.sink(newCacheFile)).use { sink -> sink.writeAll(source!!) }
    // Clearing source makes later source() calls read from the cached file.
    source = null
    this.cacheFile = newCacheFile
    return newCacheFile
  }

  /**
   * Stays null until sink() has run.
   */
  @Synchronized override fun sinkOrNull(): Path? {
    checkNotClosed()
    return cacheFile
  }

  override fun getFactory(): FileSystem.Factory = factory

  @Synchronized override fun close() {
    closed = true
    source?.let { Util.closeQuietly(it) }
    cacheFile?.let { BaseFileSystem.SYSTEM.delete(it) }
  }
}
