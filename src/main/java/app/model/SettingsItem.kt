package app.model

import com.weldaria.maker.repositories.remote.dto.sponsors.SponsorItemDto

/**
 * One row of sponsors in the More screen: its title and the sponsors drawn side by side, each
 * with its own image and optional link.
 */
data class SettingsItem(
    val id: String,
    val title: String,
    val sponsors: List<SponsorItemDto>?
)
