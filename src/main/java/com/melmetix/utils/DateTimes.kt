package com.melmetix.utils

import com.melmetix.serialization.isoUTCDateTimeFormatter
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeParseException

/** A point of the video/programme clock, in milliseconds since the epoch (0 = not set). */
data class CoreEpochTime(val timeSinceEpochInMs: Long)

/** Null when the text is not an ISO-8601 date-time. */
fun parseISODateTime(text: String): ZonedDateTime? = try {
    ZonedDateTime.parse(text)
} catch (e: DateTimeParseException) {
    null
}

fun isoDateTimeFormat(dateTime: ZonedDateTime): String = dateTime.format(isoUTCDateTimeFormatter)
