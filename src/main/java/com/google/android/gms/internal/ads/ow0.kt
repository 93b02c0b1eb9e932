package com.google.android.gms.internal.ads

import app.model.SocialNetwork
import com.weldaria.maker.repositories.remote.dto.config.SocialNetworkListDto

object ow0 {
    /** The app's social networks, in the order the settings endpoint lists them. */
    fun f(dto: SocialNetworkListDto): List<SocialNetwork> = dto.data.orEmpty()
        .map { SocialNetwork(name = it.name.orEmpty(), url = it.url.orEmpty(), type = it.type.orEmpty()) }
}
