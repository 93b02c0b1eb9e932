package com.google.android.gms.internal.ads

import app.model.SettingsItem
import com.weldaria.maker.repositories.remote.dto.sponsors.SponsorsListDto

/**
 * Sponsors mapper, under the name the callers give.
 */
object at0 {
    /** One settings item per sponsors row, in the order the server sends them. */
    @JvmStatic
    fun d(rows: List<SponsorsListDto>): ArrayList<SettingsItem> =
        rows.mapTo(ArrayList()) { SettingsItem(it.id.orEmpty(), it.title.orEmpty(), it.sponsors) }
}
