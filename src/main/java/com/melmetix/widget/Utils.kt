package com.melmetix.widget

import org.threeten.bp.Duration
import org.threeten.bp.format.DateTimeParseException
import org.threeten.bp.jdk8.Jdk8Methods

// Converts an ISO-8601 duration to milliseconds, falling back to 7 seconds
internal fun parseDuration(durationString: String): Long = try {
    val duration = Duration.parse(durationString)
    Jdk8Methods.safeAdd(Jdk8Methods.safeMultiply(1000, duration.seconds), (duration.nano / 1000000).toLong())
} catch (e: DateTimeParseException) {
    // Only DateTimeParseException is caught; any other exception still reaches the caller.
    println("Duration $durationString can't be parsed.")
    7000L
}
