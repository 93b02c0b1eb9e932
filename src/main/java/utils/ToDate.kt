package utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads a server date-time in UTC ("2024-05-01T10:00:00Z", fractions of a second allowed); null
 * when the text has another form.
 */
fun String.toDate(): Date? {
    val text = replace(Regex("\\.\\d+Z$"), "Z")
    return try {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC"); isLenient = false }
            .parse(text)
    } catch (e: ParseException) {
        null
    }
}
