package com.google.android.gms.internal.ads

import app.model.SettingsItem
import app.model.SponsorItem
import com.bumptech.glide.manager.g_2
import com.weldaria.maker.repositories.remote.dto.sponsors.SponsorsListDto

object at0 {
    /** The sponsor rows of the More screen, in the order the server sends them. */
    @JvmStatic
    fun d(dtos: List<SponsorsListDto>): ArrayList<SettingsItem> = dtos.mapTo(ArrayList()) { row ->
        SettingsItem(
            id = row.id.orEmpty(),
            title = row.title.orEmpty(),
            sponsors = row.sponsors?.map { item ->
                SponsorItem(
                    id = item.id.orEmpty(),
                    name = item.name.orEmpty(),
                    link = item.link,
                    image = item.image?.let { g_2.q(it) }
                )
            }
        )
    }
}
