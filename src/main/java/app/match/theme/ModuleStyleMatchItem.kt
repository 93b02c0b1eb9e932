/*
 * Holds the optional colors for a match list item, returned by matchColors; it repeats the
 * detail-match style's basic text, card, score, button and live-tag colors and adds
 * scoreLiveTextColorList.
 */
package app.match.theme

import androidx.compose.ui.graphics.Color

/**
 * Each color defaults to null, so an instance needs to name only the roles it sets.
 */
data class ModuleStyleMatchItem(
    val dateTextColor: Color? = null,
    val teamTextColor: Color? = null,
    val teamLiveTextColor: Color? = null,
    val scoreTextColor: Color? = null,
    val scoreLiveTextColor: Color? = null, // for score text
    val scoreLiveTextColorList: Color? = null,
    val venueTextColor: Color? = null,
    val venueLiveTextColor: Color? = null,
    val textButtonColor: Color? = null,
    val seasonTextColor: Color? = null,
    val cardBgColor: Color? = null,
    val cardLiveBgColor: Color? = null,
    val competitionTextColor: Color? = null,
    val competitionLiveTextColor: Color? = null,
    val scoreBgColor: Color? = null,
    val scoreLiveBgColor: Color? = null,
    val buttonBgColor: Color? = null,
    val textMonthAboveCard: Color? = null,
    val liveTagTextColor: Color? = null,
    val liveTagBgColor: Color? = null,
)
