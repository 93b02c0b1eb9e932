package app.model

/**
 * One row of sponsors on the More screen: its title and the sponsors drawn side by side.
 */
data class SettingsItem(
    val id: String,
    val title: String,
    val sponsors: List<SponsorItem>?,
)

/**
 * A sponsor logo; a sponsor without a link ignores clicks.
 */
data class SponsorItem(
    val id: String,
    val name: String,
    val link: String?,
    val image: Image?,
)
