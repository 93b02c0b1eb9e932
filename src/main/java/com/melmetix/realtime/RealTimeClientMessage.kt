package com.melmetix.realtime

import c8.r_2
import com.melmetix.serialization.extractStringOrEmpty
import com.melmetix.utils.parseISODateTime
import hq.d

data class RealTimeClientMessage(
    var event: String,
    val payload: r_2,
    val timeToken: Long,
    val category: String?,
    val channel: String,
    val priority: Int = 0
) {
    val id: String? get() = payload.o("id")?.h()
    /**
     * Recomputed on every read; 0 when program_date_time is missing or cannot be parsed.
     */
    val programDateTime: Long
        get() {
            val dateTime: d? = parseISODateTime(payload.extractStringOrEmpty("program_date_time"))
            return dateTime?.r()?.t() ?: 0
        }
}
