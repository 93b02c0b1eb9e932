package com.melmetix.widget

import an.f_2

import gq.d

// Converts an ISO-8601 duration to milliseconds, falling back to 7 seconds
internal fun parseDuration(durationString: String): Long = try {
    val duration = d.f(durationString)
    f_2.k(f_2.l(1000, duration.d), (duration.e / 1000000).toLong())
} catch (e: iq.d) {
    // Only iq.d is caught; any other exception still reaches the caller.
    println("Duration $durationString can't be parsed.")
    7000L
}
