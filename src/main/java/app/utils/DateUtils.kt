package app.utils

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeParseException
import java.util.Date
import java.util.Locale

/**
 * Dates from the APIs: kick-offs, deadlines and publication times come as ISO-8601 date-times
 * ("2023-10-31T17:30:00Z", with an offset or none), game days as plain "yyyy-MM-dd". Parsing never
 * throws: an unreadable value gives null.
 */
object DateUtils {

    /** An ISO-8601 date-time; one without offset or zone is read in the device's zone. */
    fun parseIsoDate(value: String?): Date? {
        if (value.isNullOrBlank()) return null
        return try {
            Date.from(OffsetDateTime.parse(value).toInstant())
        } catch (e: DateTimeParseException) {
            try {
                Date.from(LocalDateTime.parse(value).atZone(ZoneId.systemDefault()).toInstant())
            } catch (e: DateTimeParseException) {
                null
            }
        }
    }

    /** A date-time as parseIsoDate reads it, or a plain day (its start in the device's zone). */
    fun parseDate(value: String?): Date? =
        parseIsoDate(value) ?: try {
            value?.let { Date.from(LocalDate.parse(it).atStartOfDay(ZoneId.systemDefault()).toInstant()) }
        } catch (e: DateTimeParseException) {
            null
        }

    /** The clock time in the device's zone, e.g. "17:30". */
    fun formatTime(date: Date): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)

    /** A date or date-time shown as a day, e.g. "31 Oct 2023"; null when it can't be read. */
    fun formatDate(value: String?): String? =
        parseDate(value)?.let { SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(it) }

    /** A game day for the fixtures list, e.g. "TUE. 31 OCT."; null when it can't be read. */
    fun formatDisplayDate(value: String?): String? =
        parseDate(value)?.let { SimpleDateFormat("EEE. dd MMM.", Locale.getDefault()).format(it).uppercase(Locale.ROOT) }
}
