/*
 * One live-commentary entry of CommentsMatchDto.data, timed by minute, second and period; type and
 * content stay raw strings, all nullable.
 */
package com.weldaria.maker.repositories.remote.dto.players.comments

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.players.games.PeriodDto

data class CommentMatchDto(
    @Json(name = "id") val id: String?,
    @Json(name = "minute") val minute: Int?,
    @Json(name = "second") val second: Int?,
    @Json(name = "period") val period: PeriodDto?,
    @Json(name = "type") val type: String?,
    @Json(name = "content") val content: String?
)
