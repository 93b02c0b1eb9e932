/*
 * Room entity for table AuthInfo holding paired auth and refresh tokens.
 */
package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "AuthInfo"
)
data class AuthInfoEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    var authToken: String,
    var refreshToken: String
)
