/*
 * Models hero entries as a sealed family in which each subclass wraps one payload under the JSON
 * key data and fixes target to the matching HeroTargetType name, for example NEWS for
 * NewsHeroItemDto.
 */
package com.weldaria.maker.repositories.remote.dto.hero

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.cta.CTADto
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryDto
import com.weldaria.maker.repositories.remote.dto.news.NewsDto
import com.weldaria.maker.repositories.remote.dto.players.match.MatchDto
import com.weldaria.maker.repositories.remote.dto.video.VideoDto

/**
 * Callers of the subclasses never supply target; each subclass constructor passes its own fixed
 * value.
 */
sealed class HeroItemDto(
  @Json(name = "target") val target: String?
) {
  data class FootballGameHeroItemDto(
    @Json(name = "data") val match: MatchDto
  ) : HeroItemDto(HeroTargetType.FOOTBALLGAME.toString())

  data class NewsHeroItemDto(
    @Json(name = "data") val news: NewsDto
  ) : HeroItemDto(HeroTargetType.NEWS.toString())

  data class CTAHeroItemDto(
    @Json(name = "data") val cta: CTADto
  ) : HeroItemDto(HeroTargetType.CTA.toString())

  data class GalleryHeroItemDto(
    @Json(name = "data") val gallery: GalleryDto
  ) : HeroItemDto(HeroTargetType.GALLERY.toString())

  data class VideoHeroItemDto(
    @Json(name = "data") val video: VideoDto
  ) : HeroItemDto(HeroTargetType.VIDEO.toString())

  /**
   * This is a singleton with no payload and target "unknown", a value that none of the uppercase
   * enum names produces.
   */
  object UnknownContentBlockDto : HeroItemDto("unknown")
}
