/*
 * Room row of GuestTableName, the single guest record the guest's local data source reads and
 * writes.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "GuestTableName"
)
/**
 * The id is not generated, so an entity built with the default id 0 is a different row from the id
 * 1 row that DatabaseModule seeds. That seed leaves makerId, clientDspId and language unset, so
 * they take their SQL default of "".
 */
data class GuestEntity(
    @PrimaryKey val id: Int = 0,
    var uuid: String = "",
    @ColumnInfo(name = "makerId", defaultValue = "") var makerId: String = "",
    var minorVersionPrivacyPolicy: Int = 0,
    var majorVersionPrivacyPolicy: Int = 0,
    var externalIdentitiesAtt: String = "",
    @ColumnInfo(name = "clientDspId", defaultValue = "") var clientDspId: String = "",
    var isAppRegistered: Boolean = false,
    val isPrivacyPolicyAccepted: Boolean = false,
    @ColumnInfo(name = "language", defaultValue = "") var language: String = "",
)
