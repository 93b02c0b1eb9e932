/*
 * Room row of the UserTable table, holding a fan's profile as written by the fan's local data
 * source.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "UserTable"
)
/**
 * With the default id of 0, Room generates the key on insert. The two column defaults apply in
 * SQL, while Kotlin callers must still pass userType and prospectId.
 */
data class FanEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val uuid: String,
    var name: String,
    var surname: String,
    val country: String,
    val email: String,
    val avatar: String,
    var noSendDataToThirds: Boolean,
    @ColumnInfo(name = "userType", defaultValue = "fan") val userType: String,
    @ColumnInfo(name = "prospectId", defaultValue = "") val prospectId: String,
)
