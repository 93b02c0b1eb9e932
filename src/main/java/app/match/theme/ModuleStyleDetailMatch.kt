/*
 * Holds the optional colors for a detail-match view: dates, teams, scores, venues, cards,
 * competitions, buttons, live tags, show-TV controls, goal players, streak boxes, attendance and
 * countdown. Many roles come in a plain and a live variant. The detailMatchColors accessor returns
 * an instance of it.
 */
package app.match.theme

import androidx.compose.ui.graphics.Color

/**
 * Every property is a nullable Color that defaults to null, so a caller can build an instance
 * naming only the colors it sets and derive variants with copy(), which the data class provides
 * along with equality.
 */
data class ModuleStyleDetailMatch(
    val dateTextColor: Color? = null,
    val teamTextColor: Color? = null,
    val teamLiveTextColor: Color? = null,
    val scoreTextColor: Color? = null,
    val scoreLiveTextColor: Color? = null,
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
    //  Show Tv button
    val showTvButtonBgColor: Color? = null,
    val showTvButtonContentColor: Color? = null,
    val showTvIconTintColor: Color? = null,
    val showTvTextColor: Color? = null,
    //  Goal Players
    val goalPlayersNickNameColor: Color? = null,
    val goalPlayersTimeColor: Color? = null,
    //  Show Streak
    val showStreakBoxBgColorW: Color? = null,
    val showStreakBoxBgColorL: Color? = null,
    val showStreakBoxBgColorE: Color? = null,
    val showStreakTextColorV: Color? = null,
    val showStreakTextColorD: Color? = null,
    val showStreakTextColorE: Color? = null,
    val buttonBackColor: Color? = null,
    val attendanceIconColor: Color? = null,
    val attendanceTextColor: Color? = null,
    //  Count Down
    val countDownTitleTextColor: Color? = null,
    val countDownTextColor: Color? = null,
)
