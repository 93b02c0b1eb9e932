package com.google.android.gms.internal.ads

import app.entity.FanEntity
import app.onboarding3.Favourites
import app.page.Preset
import com.weldaria.maker.repositories.remote.dto.profile.FavouritesDto
import com.weldaria.maker.repositories.remote.dto.profile.fanme.FanMeUserDto
import com.weldaria.maker.repositories.remote.dto.sportsalliance.UserResponseSportsAllianceDto

object h_2 {
    fun f(preset: Preset): String = preset.f()

    fun q(dto: FavouritesDto): Favourites = Favourites(id = dto.id, user = dto.user, team = dto.team, player = dto.player)

    /** The fan profile as stored in Room; with no user type given the fan is a plain "fan". */
    fun o(dto: FanMeUserDto, prospectId: String, userType: String?): FanEntity = FanEntity(
        uuid = dto.uuid.orEmpty(),
        name = dto.name.orEmpty(),
        surname = dto.surname.orEmpty(),
        country = dto.country.orEmpty(),
        email = dto.email.orEmpty(),
        avatar = dto.avatar.orEmpty(),
        noSendDataToThirds = dto.noSendDataToThirds ?: false,
        userType = userType?.lowercase() ?: "fan",
        prospectId = prospectId
    )

    /**
     * A Sports Alliance account stored as the fan; a user who has not opted in to affiliates'
     * communications sends no data to third parties.
     */
    fun p(dto: UserResponseSportsAllianceDto): FanEntity = FanEntity(
        uuid = dto.id.orEmpty(),
        name = dto.foreName.orEmpty(),
        surname = dto.surName.orEmpty(),
        country = dto.addressCountry.orEmpty(),
        email = dto.email.orEmpty(),
        avatar = "",
        noSendDataToThirds = dto.optInAffiliatesComms != true,
        userType = "fan",
        prospectId = ""
    )
}
