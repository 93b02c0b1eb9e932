/*
 * Holds one banner's identity, link, targeting, image formats and display schedule.
 */
package app.banner

data class Banner(
    val id: String,
    val name: String,
    val url: String,
    val target: String,
    val device: String,
    val formats: List<Format>,
    val startDateTime: String,
    val endDateTime: String,
)
