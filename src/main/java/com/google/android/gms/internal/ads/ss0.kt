/*
 * Maps language, related-content, position, squad, player and team DTOs to app models. Missing
 * strings read as empty, numbers as 0 and flags as false. Players and teams share the NO_IMAGE and
 * NO_POSITION placeholders. t builds each player through p, and p and u route their images through
 * image() and their positions through q. A change to those helpers therefore reaches squads,
 * players and teams at once.
 */
package com.google.android.gms.internal.ads

import app.data.DtoMapper.toCategoryModel
import app.model.Category
import app.model.Image
import app.model.ImageMetadata
import app.model.Language
import app.model.related.RelatedContent
import app.model.related.RelatedContentData
import app.model.related.RelatedContentInfo
import app.mapper.toPlayerType
import app.role.Role
import app.squad.Player
import app.squad.PlayerName
import app.squad.PlayerType
import app.squad.Position
import app.squad.Squad
import app.squad.Team
import app.squad.Venue
import com.weldaria.maker.repositories.remote.dto.players.PlayerDto
import com.weldaria.maker.repositories.remote.dto.players.SquadDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamDto
import competition.Competition
import mapper.Gender
import profile.BestFoot
import profile.Nationality
import stats.Stat
import com.bumptech.glide.manager.g_2
import com.weldaria.maker.repositories.remote.dto.languages.LanguageDto
import com.weldaria.maker.repositories.remote.dto.languages.LanguageResponseDto
import com.weldaria.maker.repositories.remote.dto.players.PositionDto
import com.weldaria.maker.repositories.remote.dto.relatedcontent.RelatedContentInfoDto

/**
 * DTO to model mappers of the data layer, under the name the callers give.
 */
object ss0 {
    /**
     * isSelected is not set here. o assigns it on the built object afterwards, so it has to stay a
     * mutable property of Language. A missing main flag reads as false.
     */
    @JvmStatic
    fun n(dto: LanguageDto): Language = Language(
        id = dto.id.orEmpty(),
        name = dto.name.orEmpty(),
        locale = dto.locale.orEmpty(),
        isoCode = dto.isoCode.orEmpty(),
        dspLanguage = dto.dspLanguage.orEmpty(),
        direction = dto.direction.orEmpty(),
        main = dto.main ?: false
    )

    /** The app's languages; the one whose locale is selectedLocale comes marked as selected. */
    @JvmStatic
    fun o(dto: LanguageResponseDto, selectedLocale: String): List<Language> =
        dto.data.orEmpty().map { n(it).apply { isSelected = locale == selectedLocale } }

    /** Related items; an item without content gets empty content. */
    @JvmStatic
    fun r(dto: RelatedContentInfoDto): RelatedContentInfo = RelatedContentInfo(
        total = dto.total ?: 0,
        data = dto.data.orEmpty().map { item ->
            val data = item.data
            // Every field is read through data?., so one null item.data yields a full
            // RelatedContentData of empty strings, 0, false and an empty image. The image fallback
            // has the same value as NO_IMAGE but is built anew for each item.
            RelatedContent(
                id = item.id.orEmpty(),
                targetEntity = item.targetEntity.orEmpty(),
                publishedAt = item.publishedAt.orEmpty(),
                data = RelatedContentData(
                    id = data?.id.orEmpty(),
                    title = data?.title.orEmpty(),
                    excerpt = data?.excerpt.orEmpty(),
                    slug = data?.slug.orEmpty(),
                    exclusiveContent = data?.exclusiveContent ?: false,
                    image = data?.image?.let { g_2.q(it) } ?: Image("", "", "", "", ImageMetadata(null, null)),
                    mainCategory = data?.mainCategory?.toCategoryModel() ?: Category("", "", ""),
                    totalImages = data?.totalImages ?: 0,
                    publishedAt = data?.publishedAt.orEmpty(),
                    code = data?.code.orEmpty(),
                    source = data?.source.orEmpty(),
                    isStreaming = data?.isStreaming ?: false
                )
            )
        }
    )

    /**
     * A missing order number in position becomes 0. p uses this both for the player's own position
     * and for the position inside playerName.
     */
    @JvmStatic
    fun q(dto: PositionDto): Position = Position(
        id = dto.id.orEmpty(),
        name = dto.name.orEmpty(),
        singularName = dto.singularName.orEmpty(),
        shortName = dto.shortName.orEmpty(),
        position = dto.position ?: 0,
        type = dto.type.orEmpty(),
        fieldPosition = dto.fieldPosition.orEmpty()
    )

    /**
     * One shared empty image, reused by every player, player name and team that has no image of
     * its own.
     */
    private val NO_IMAGE = Image("", "", "", "", ImageMetadata(null, null))
    /**
     * One shared placeholder of empty strings and order 0, used when a player or its playerName
     * has no position.
     */
    private val NO_POSITION = Position("", "", "", "", 0, "", "")

    /**
     * Maps an image DTO through g_2.q, or gives NO_IMAGE when the DTO is null.
     */
    private fun image(dto: com.weldaria.maker.repositories.remote.dto.ImageDto?): Image =
        dto?.let { g_2.q(it) } ?: NO_IMAGE

    /** A squad as the server lists it; total falls back to the number of players sent. */
    @JvmStatic
    fun t(dto: SquadDto): Squad {
        // Players are mapped through p in the order the server sends them.
        val players = dto.data.orEmpty().map { p(it) }
        // The server's total wins whenever it is present. For example, total 40 with 25 players
        // sent keeps 40, and a null total with 25 players gives 25.
        return Squad(dto.total ?: players.size, players)
    }

    /** The role id names the kind of member (player, coaching_staff, medical_staff); others give null. */
    @JvmStatic
    fun p(dto: PlayerDto): Player = Player(
        id = dto.id.orEmpty(),
        playerName = dto.playerName?.let {
            // playerName stays null when the DTO has none. When it is present, its image and
            // position fall back to NO_IMAGE and NO_POSITION, just like the player's own.
            PlayerName(
                id = it.id.orEmpty(),
                name = it.name.orEmpty(),
                nickname = it.nickname.orEmpty(),
                image = image(it.image),
                position = it.position?.let { pos -> q(pos) } ?: NO_POSITION,
                playerMaster = it.playerMaster.orEmpty(),
                preferredFoot = BestFoot(it.preferredFoot?.id.orEmpty(), it.preferredFoot?.name.orEmpty()),
                slug = it.slug.orEmpty()
            )
        },
        shirtNumber = dto.shirtNumber ?: 0,
        position = dto.position?.let { q(it) } ?: NO_POSITION,
        role = Role(dto.role?.id.orEmpty(), dto.role?.name.orEmpty()),
        imageMainUrl = dto.imageMainUrl.orEmpty(),
        image = image(dto.image),
        playerType = PlayerType.entries.firstOrNull { it.name.equals(dto.role?.id, ignoreCase = true) },
        stats = dto.stats ?: Unit,
        name = dto.name.orEmpty(),
        nickname = dto.nickname.orEmpty(),
        slug = dto.slug.orEmpty(),
        teamShieldUrl = dto.teamShieldUrl.orEmpty(),
        nationality = Nationality(dto.nationality?.id.orEmpty(), dto.nationality?.name.orEmpty(), dto.nationality?.id.orEmpty())
    )

    /** A club with its venue and per-competition stats; an unknown gender reads as male. */
    @JvmStatic
    fun u(dto: TeamDto): Team = Team(
        id = dto.id.orEmpty(),
        name = dto.name.orEmpty(),
        shortName = dto.shortName.orEmpty(),
        nickname = dto.nickname.orEmpty(),
        displayName = dto.displayName.orEmpty(),
        street = dto.street.orEmpty(),
        postalCode = dto.postalCode.orEmpty(),
        venue = Venue(dto.venue?.id.orEmpty(), dto.venue?.name.orEmpty()),
        foundationDate = dto.foundationDate.orEmpty(),
        shield = dto.shield.orEmpty(),
        slug = dto.slug.orEmpty(),
        shieldUrl = dto.shieldUrl,
        image = image(dto.image),
        teamMaster = dto.teamMaster,
        mainTeam = dto.mainTeam,
        gender = Gender.entries.firstOrNull { it.getKey() == dto.gender?.id } ?: Gender.MALE,
        headerImage = image(dto.headerImage),
        streakGame = dto.streakGame.orEmpty(),
        stats = dto.stats.orEmpty().map {
            // Each stat keeps a competition even when the DTO has none. A null competition becomes
            // one with empty id, name and source and both flags false, and a null stats payload
            // becomes Unit.
            Stat(
                it.id.orEmpty(),
                competition.Competition(
                    it.competition?.id.orEmpty(), it.competition?.name.orEmpty(), it.competition?.main ?: false,
                    it.competition?.enabledLayout ?: false, it.competition?.source.orEmpty()
                ),
                it.stats ?: Unit
            )
        },
        webPageUrl = dto.webPageUrl.orEmpty(),
        facebookUrl = dto.facebookUrl.orEmpty(),
        twitterUrl = dto.twitterUrl.orEmpty(),
        instagramUrl = dto.instagramUrl.orEmpty()
    )
}
