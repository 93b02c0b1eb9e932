/*
 * Suspending contract to read, insert, update and delete FanEntity values.
 */
package app.sync

import app.entity.FanEntity

interface ItemSink {
    suspend fun fetchAll(): FanEntity
    suspend fun insert(item: FanEntity)
    suspend fun update(item: FanEntity)
    suspend fun delete(item: FanEntity)
}
