/*
 * Suspending contract to read, insert, update and delete AuthInfoEntity values from a source.
 */
package app.sync

import app.entity.AuthInfoEntity

interface ItemSource {
    suspend fun fetchAll(): AuthInfoEntity
    suspend fun insert(item: AuthInfoEntity)
    suspend fun update(item: AuthInfoEntity)
    suspend fun delete(item: AuthInfoEntity)
}
