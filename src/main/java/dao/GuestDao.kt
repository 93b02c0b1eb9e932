/*
 * Room data access for GuestTableName: suspending insert and update of one GuestEntity, and a read
 * returning one entity.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.entity.GuestEntity

@Dao
interface GuestDao {
    @Insert
    suspend fun insert(guest: GuestEntity)
    @Update
    suspend fun update(guest: GuestEntity)
    @Query("SELECT * FROM GuestTableName")
    suspend fun getAll(): GuestEntity
}
