/*
 * Lists the hero payload kinds, and each constant's name becomes a HeroItemDto target string.
 */
package com.weldaria.maker.repositories.remote.dto.hero

enum class HeroTargetType {
  NEWS, GALLERY, VIDEO, CTA, FOOTBALLGAME
}
