/*
 * Reads stored guest state: registration and guest flags, the guest edit request body, and a
 * Boolean slot-date lookup.
 */
package app.repositories

import com.weldaria.maker.repositories.remote.dto.profile.guest.GuestEditDto

interface GuestEditStore {
    fun isAppRegistered(): Boolean?
    suspend fun getGuestEdit(): GuestEditDto?
    fun hasGuestUser(): Boolean?
    suspend fun getLocationSlotDate(): Boolean
}
