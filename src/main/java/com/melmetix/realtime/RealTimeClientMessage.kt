/*
 * Holds one real-time message with its JSON payload, timetoken, channel, optional category and
 * priority. The id and program time are read from the payload again on every access.
 */
package com.melmetix.realtime

import com.google.gson.JsonObject
import com.melmetix.serialization.extractStringOrEmpty
import com.melmetix.utils.parseISODateTime
import org.threeten.bp.ZonedDateTime

data class RealTimeClientMessage(
    var event: String,
    val payload: JsonObject,
    val timeToken: Long,
    val category: String?,
    val channel: String,
    val priority: Int = 0
) {
    val id: String? get() = payload.get("id")?.asString
    val programDateTime: Long
        get() {
            val dateTime: ZonedDateTime? = parseISODateTime(payload.extractStringOrEmpty("program_date_time"))
            // Yields 0 when the parse gives null.
            return dateTime?.toInstant()?.toEpochMilli() ?: 0
        }
}
