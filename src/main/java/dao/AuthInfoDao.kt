/*
 * Room data access for the AuthInfo table: suspending insert, update and delete of one
 * AuthInfoEntity, and a read that returns a single entity.
 */
package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.entity.AuthInfoEntity

@Dao
interface AuthInfoDao {
    @Insert
    suspend fun insert(info: AuthInfoEntity)
    @Update
    suspend fun update(info: AuthInfoEntity)
    @Delete
    suspend fun delete(info: AuthInfoEntity)
    @Query("SELECT * FROM AuthInfo")
    suspend fun getAll(): AuthInfoEntity
}
