/*
 * Maps content, consent and competition DTOs to app models. A news list goes through d9_2.E item
 * by item. A video's body joins only its text blocks, with no separator, and drops the others. An
 * empty or missing video code gives a null source. Missing strings read as empty, numbers as 0 and
 * flags as false. Two private extensions do shared work: toConsents tags each consent with the
 * list it came from, and toGameweek fills in a missing gameweek.
 */
package com.google.android.gms.internal.ads

import app.classification.Gameweek
import app.competition2.CompetitionSkeleton
import app.competition2.Round
import app.teams.Group
import com.weldaria.maker.repositories.remote.dto.players.games.GameweekDto
import com.weldaria.maker.repositories.remote.dto.teams.competition.CompetitionSkeletonDto
import competition.Edition
import competition.Season
import app.data.DtoMapper.toCategoryModel
import app.consents.Consents
import app.consents.ConsentsInfo
import app.model.Category
import app.news.News
import com.weldaria.maker.repositories.remote.dto.news.NewsDtoList
import app.model.VideoItem
import app.model.VideoProvider
import app.model.VideoSource
import com.bumptech.glide.manager.g_2
import com.weldaria.maker.repositories.remote.dto.profile.consents.ConsentDto
import com.weldaria.maker.repositories.remote.dto.profile.consents.ConsentsInfoDto
import com.weldaria.maker.repositories.remote.dto.video.VideoDto
import com.weldaria.maker.repositories.remote.dto.news.contentblocks.ContentBlockDto

/**
 * Holds no state, and each function builds new models from the DTO it is given.
 */
object i2_2 {
    /** The news of a list response, in the order the API gives. */
    fun n(dto: NewsDtoList): List<News> = dto.data.map { d9_2.E(it) }

    /** A video of the content API; with no code there is nothing to play, so source is null. */
    fun o(dto: VideoDto): VideoItem = VideoItem(
        id = dto.id.orEmpty(),
        title = dto.title.orEmpty(),
        subtitle = dto.excerpt.orEmpty(),
        body = dto.contentBlocks.orEmpty().filterIsInstance<ContentBlockDto.TextContentBlockDto>().joinToString("") { it.text },
        isExclusive = dto.exclusiveContent ?: false,
        image = dto.image?.let { g_2.q(it) },
        category = dto.categoryDto?.toCategoryModel() ?: Category("", "", ""),
        slug = dto.slug.orEmpty(),
        source = dto.code?.takeIf { it.isNotEmpty() }?.let { VideoSource(it, VideoProvider.of(dto.source)) },
        live = dto.isStreaming ?: false,
        date = dto.publishedAt.orEmpty(),
        shareUrl = dto.webUrl.orEmpty()
    )

    /** The given consents come marked as consented, the refused ones as not. */
    fun m(dto: ConsentsInfoDto): ConsentsInfo = ConsentsInfo(
        consents = dto.consents.orEmpty().map { it.toConsents(true) },
        noConsents = dto.noConsents.orEmpty().map { it.toConsents(false) }
    )

    /**
     * isConsent comes from the caller, not the DTO. m passes true for the consents list and false
     * for noConsents, so one DTO shape serves both lists. userType is passed on as it is.
     */
    private fun ConsentDto.toConsents(isConsent: Boolean) = Consents(
        consentId = id.orEmpty(),
        name = name.orEmpty(),
        area = area.orEmpty(),
        scope = scope.orEmpty(),
        mandatory = mandatory ?: false,
        userType = userType,
        isConsent = isConsent
    )

    /**
     * The receiver is nullable, so a missing gameweek still yields a Gameweek rather than null.
     * For example, null gives Gameweek("", "", "", 0). k relies on this both for each round's
     * gameweeks and for currentGameweek.
     */
    private fun GameweekDto?.toGameweek() =
        Gameweek(this?.id.orEmpty(), this?.name.orEmpty(), this?.shortName.orEmpty(), this?.week ?: 0)

    /** A competition's season, edition, rounds (with groups and gameweeks) and current gameweek. */
    fun k(dto: CompetitionSkeletonDto): CompetitionSkeleton = CompetitionSkeleton(
        season = Season(dto.season?.id.orEmpty(), dto.season?.name.orEmpty()),
        edition = Edition(dto.edition?.id.orEmpty(), dto.edition?.name.orEmpty()),
        rounds = dto.rounds.orEmpty().map { round ->
            Round(
                id = round.id.orEmpty(),
                name = round.name.orEmpty(),
                type = round.type.orEmpty(),
                groups = round.groups.orEmpty().map { Group(it.id.orEmpty(), it.name.orEmpty(), it.letter.orEmpty()) },
                gameweeks = round.gameweeks.orEmpty().map { it.toGameweek() }
            )
        },
        currentGameweek = dto.currentGameweek.toGameweek()
    )
}
