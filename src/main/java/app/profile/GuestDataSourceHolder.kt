/*
 * Wraps a CountSource, exposing it as the guest local data source.
 */
package app.profile

import app.sync.CountSource

class GuestDataSourceHolder(
    val guestLocalDataSource: CountSource
)
