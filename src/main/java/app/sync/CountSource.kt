/*
 * Suspending contract for fetching one GuestEntity and removing a given one.
 */
package app.sync

import app.entity.GuestEntity

interface CountSource {
    suspend fun fetchCount(): GuestEntity
    suspend fun remove(count: GuestEntity)
}
