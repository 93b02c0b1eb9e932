/*
 * Adapts a DiskLruCache to the Cache interface, storing each string key under its SHA-256 hex
 * digest, so any key becomes a fixed 64-character entry name. Each entry has two files, index 0
 * for metadata and index 1 for data. A snapshot can become an editor, and committing an editor
 * yields a new snapshot, with each switch done while holding the DiskLruCache instance's monitor.
 */
package app.cache

import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

internal class DiskCache(
    maxSize: Long,
    directory: Path,
    override val fileSystem: FileSystem,
    dispatcher: CoroutineDispatcher
) : Cache {

    private val cache = DiskLruCache(fileSystem, directory, dispatcher, maxSize)

    override fun get(key: String): Cache.Snapshot? {
        // Every key hashes to 32 bytes, which become 64 hex characters, whatever the key's length
        // or characters.
        val hash = key.encodeUtf8().sha256().hex()
        val snapshot = cache[hash]
        // A null from the underlying cache is passed on as null rather than wrapped.
        return snapshot?.let(::DiskCacheSnapshot)
    }

    override fun edit(key: String): Cache.Editor? {
        val hash = key.encodeUtf8().sha256().hex()
        val editor = cache.edit(hash)
        return editor?.let(::DiskCacheEditor)
    }

    class DiskCacheSnapshot(private val snapshot: DiskLruCache.Snapshot) : Cache.Snapshot {
        override val metadata: Path
            get() = snapshot.file(0)
        override val data: Path
            get() = snapshot.file(1)

        // Closes this snapshot and opens an editor for the same entry under the cache lock.
        override fun edit(): Cache.Editor? {
            var editor: DiskLruCache.Editor? = null
            // The snapshot is closed before the edit is requested, so it is unusable afterwards
            // even if edit returns null.
            synchronized(snapshot.cache) {
                snapshot.close()
                editor = snapshot.cache.edit(snapshot.entry.key)
            }
            return editor?.let(::DiskCacheEditor)
        }

        override fun close() = snapshot.close()
    }

    class DiskCacheEditor(private val editor: DiskLruCache.Editor) : Cache.Editor {
        override val metadata: Path
            get() = editor.file(0)
        override val data: Path
            get() = editor.file(1)

        // Commits this edit and returns a snapshot of the entry under the cache lock.
        override fun commit(): Cache.Snapshot? {
            var snapshot: DiskLruCache.Snapshot? = null
            synchronized(editor.cache) {
                // Completing and re-reading under one lock makes the returned snapshot come from
                // the same lock hold as this commit.
                editor.complete(true)
                snapshot = editor.cache[editor.entry.key]
            }
            return snapshot?.let(::DiskCacheSnapshot)
        }

        /**
         * Passing false to complete means nothing from this edit is committed.
         */
        override fun abort() = editor.complete(false)
    }
}
