/*
 * Room data access storing FanEntity rows in UserTable: suspending insert, update and delete, plus
 * a read returning one FanEntity.
 */
package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.entity.FanEntity

@Dao
interface UserDao {
    @Insert
    suspend fun insert(user: FanEntity)
    @Update
    suspend fun update(user: FanEntity)
    @Delete
    suspend fun delete(user: FanEntity)
    @Query("SELECT * FROM UserTable")
    suspend fun getAll(): FanEntity
}
