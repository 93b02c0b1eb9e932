/*
 * Shows a match's live commentary feed. FeedDrawer loads comments from FeedViewModel once when it
 * enters composition, then reloads them on a timer while the screen is started, and draws a
 * spinner, the feed, an empty view or an error view from uiState. FeedDetail walks the comment
 * list and sends each comment either to GeneralEventComment, a centred icon-and-text line for
 * phase markers and lineups, or to SpecificEventComment, a two-column row with title, icon, event
 * name and subtitle. isGolComment picks the highlighted colours for goal rows, and each icon is
 * chosen from Theme.currentTheme while composing.
 */
package com.weldaria.maker.football.ui.gamedetail.feed

import theme.defaultContentColor
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import com.weldaria.maker.common.LifecycleListener
import com.weldaria.maker.football.R
import com.weldaria.maker.common.R as CommonR
import app.data.model.Match
import com.weldaria.maker.football.domain.entity.comments.CommentsMatch
import com.weldaria.maker.football.domain.entity.comments.Comment
import com.weldaria.maker.football.domain.entity.comments.CommentType
import app.components2.ProgressBarModule
import app.ui.error.EmptyView
import app.result.Result
import app.ui.error.ErrorView
import theme.Theme
import theme.ThemeMode

/**
 * Draws the comments in list order, each followed by a divider. An empty list draws only the top
 * spacer, and FeedDrawer shows EmptyView instead of calling this for an empty list.
 */
@Composable
fun FeedDetail(match: Match, comments: CommentsMatch) {
    Spacer(modifier = Modifier.padding(vertical = 8.dp))

    comments.items.forEach { comment ->
        val event = comment.event

        // Compares the raw event type string with each CommentType value. A type not listed in any
        // branch falls to SpecificEventComment.
        when (event.type) {
            // Match phase markers show the comment subtitle next to the generic icon, in the same
            // light or dark form.
            CommentType.START.value, CommentType.END_MATCH.value, CommentType.END_FIRST_HALF.value,
            CommentType.END_PRE_MATCH.value, CommentType.END_FIRST_EXTENSION_STOP.value,
            CommentType.END_FIRST_HALF_STOP.value, CommentType.END_EXTRA_FIRST_HALF.value,
            CommentType.END_EXTRA_SECOND_HALF.value, CommentType.END_PENALTY_SHOOTOUT.value,
            CommentType.END_SECOND_EXTENSION_STOP.value -> {
                GeneralEventComment(
                    R.drawable.ic_foul_comment,
                    R.drawable.ic_foul_comment_dark,
                    comment.subtitle,
                    event.type,
                    match
                )
            }
            // END_SECOND_HALF differs from the other phase markers only in showing event.name
            // instead of the subtitle.
            CommentType.END_SECOND_HALF.value -> {
                GeneralEventComment(
                    R.drawable.ic_foul_comment,
                    R.drawable.ic_foul_comment_dark,
                    event.name, event.type,
                    match
                )
            }
            CommentType.LINEUP.value -> {
                GeneralEventComment(
                    R.drawable.ic_empty_lineups,
                    R.drawable.ic_empty_lineups_dark,
                    comment.subtitle,
                    event.type,
                    match
                )
            }
            else -> {
                SpecificEventComment(comment)
            }
        }
        // Added after every comment, including the last one.
        Divider(color = Theme.colors.dimension.dividerColor)
    }

}

/**
 * source is passed unchanged to every fetch. When match is null, only the spinner can appear,
 * because the whole result section sits inside match?.let.
 */
@Composable
fun FeedDrawer(
    source: String,
    match: Match? = null,
    feedViewModel: FeedViewModel = hiltViewModel()
) {
    val async = true
    // Keyed on Unit, so this first load runs once per entry into composition and not on
    // recomposition. It passes async = true, while the timed refreshes pass false.
    LaunchedEffect(Unit) {
        feedViewModel.getCommentsMatch(async, source)
    }
    // Remembered so the flag survives recomposition. It starts true, so the polling loop is
    // already running before any lifecycle event arrives.
    val polling = remember { mutableStateOf(true) }
    LaunchedEffect(key1 = polling.value) {
        // Each pass waits before fetching, so the first timed refresh comes one full interval
        // after the effect starts. The immediate load comes from the Unit effect above.
        while (polling.value) {
            // The effect is keyed on `polling`, so a stop cancels the loop and a later start
            // launches it again.
            delay(KDRConstants.API_POLLING_TIME_MATCH_DETAIL.toDuration(DurationUnit.SECONDS))
            feedViewModel.getCommentsMatch(false, source)
        }
    }
    // Only ON_START and ON_STOP are handled. Other lifecycle events leave polling as it is.
    LifecycleListener { _, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            // Stop polling once the screen is stopped
            polling.value = false
        } else if (event == Lifecycle.Event.ON_START) {
            // Setting true while polling is already true leaves the key unchanged, so the running
            // loop goes on. After a stop, the change from false to true relaunches the effect.
            polling.value = true
        }
    }
    // The spinner is drawn alongside whatever result section follows, not in place of it.
    if (feedViewModel.uiState.value.loading) {
        ProgressBarModule()
    }
    match?.let {
        // A Success holding null draws nothing. A Success holding an empty list shows the
        // empty-content message.
        when (val commentsMatch = feedViewModel.uiState.value.commentsMatch) {
            is Result.Success -> {
                when (val comments = commentsMatch.value) {
                    null -> {}
                    else -> {
                        if (comments.items.isNotEmpty()) {
                            FeedDetail(match, comments)
                        } else {
                            EmptyView(text = stringResource(id = CommonR.string.empty_content_msg))
                        }
                    }
                }
            }
            is Result.Failure -> {
                // Retry fetches again with async = true, the same mode as the first load.
                ErrorView(commentsMatch.value) {
                    feedViewModel.getCommentsMatch(true, source)
                }
            }
        }
    }

}

/**
 * Draws a centred row with a 20dp icon and one line of centred text inside a full-width column.
 * The caller provides both the light and the dark drawable, and this picks one of them.
 */
@Composable
fun GeneralEventComment(
    iconCommentRes: Int,
    iconCommentDarkRes: Int,
    textComment: String,
    type: String?,
    match: Match
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier
                .padding(bottom = 10.dp)
        ) {

            // Any theme mode other than LIGHT takes the dark resource.
            Image(
                painter = painterResource(
                    if (Theme.currentTheme == ThemeMode.LIGHT)
                        iconCommentRes
                    else
                        iconCommentDarkRes
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(20.dp)
            )

            Text(
                text = textComment,
                color = defaultContentColor(),
                textAlign = TextAlign.Center,
                style = Theme.typography.body
            )
        }
    }
}

/**
 * Builds a two-column row. The left column has weight 0.2 and the right has weight 1, so the left
 * gets 0.2 / 1.2, about one sixth of the width, and the right gets the rest.
 */
@Composable
fun SpecificEventComment(comment: Comment) {
    // Goal comments, as decided by isGolComment, get the border colour set for the row background
    // and for all three texts. Other comments use the normal content background and text colours.
    Row(
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .background(
                if (isGolComment(comment))
                    Theme.colors.colorsOfBorder.background()
                else Theme.colors.content.background
            )
    ) {
        Column(
            modifier = Modifier
                .padding(top = 12.dp)
                .weight(.2f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Title text, shown above the event icon.
            Text(
                text = comment.title,
                color = if (isGolComment(comment)) Theme.colors.colorsOfBorder
                    .content() else Theme.colors.text().primary,
                style = Theme.typography.title
            )
            Image(
                painter = painterResource(
                    when (comment.event.type) {
                        // These types all share the generic icon, in a light or dark form chosen
                        // by the theme.
                        CommentType.START.value,
                        CommentType.END_SECOND_EXTENSION_STOP.value,
                        CommentType.CONTENTIOUS_REFEREE_DECISIONS.value,
                        CommentType.PENALTY_WON.value,
                        CommentType.END_PENALTY_SHOOTOUT.value,
                        CommentType.END_FIRST_HALF.value,
                        CommentType.POSTPONED.value,
                        CommentType.END_EXTRA_SECOND_HALF.value,
                        CommentType.FREE_KICK_WON.value,
                        CommentType.PENALTY_MISS.value,
                        CommentType.END_EXTRA_FIRST_HALF.value,
                        CommentType.VAR_CANCELLED_GOAL.value,
                        CommentType.FREE_KICK_LOST.value,
                        CommentType.END_FIRST_EXTENSION_STOP.value,
                        CommentType.END_PRE_MATCH.value,
                        CommentType.END_SECOND_HALF_STOP.value,
                        CommentType.END_MATCH.value,
                        CommentType.END_SECOND_HALF.value,
                        CommentType.PENALTY_LOST.value,
                        CommentType.DELETED_AFTER_REVIEW.value,
                        CommentType.END_FIRST_HALF_STOP.value -> {
                            if (Theme.currentTheme == ThemeMode.LIGHT) R.drawable.ic_foul_comment
                            else R.drawable.ic_foul_comment_dark
                        }
                        CommentType.OFFSIDE.value -> {
                            if (Theme.currentTheme == ThemeMode.LIGHT) R.drawable.ic_offside_comment
                            else R.drawable.ic_offside_comment_dark
                        }
                        // Shots that hit the post or miss share one icon.
                        CommentType.POST.value,
                        CommentType.MISS.value -> {
                            if (Theme.currentTheme == ThemeMode.LIGHT) R.drawable.ic_missed_comment
                            else R.drawable.ic_missed_comment_dark
                        }
                        CommentType.CORNER.value -> {
                            if (Theme.currentTheme == ThemeMode.LIGHT) R.drawable.ic_corner_comment
                            else R.drawable.ic_corner_comment_dark
                        }
                        CommentType.LINEUP.value -> {
                            if (Theme.currentTheme == ThemeMode.LIGHT) R.drawable.ic_empty_lineups
                            else R.drawable.ic_empty_lineups_dark
                        }
                        CommentType.GOL.value,
                        CommentType.PENALTY_GOAL.value -> {
                            if (Theme.currentTheme == ThemeMode.LIGHT) R.drawable.ic_goal_comment
                            else R.drawable.ic_goal_comment_dark
                        }
                        // Saved and blocked attempts, including saved penalties, share one icon.
                        CommentType.ATTEMPT_SAVED.value,
                        CommentType.PENALTY_SAVED.value,
                        CommentType.ATTEMPT_BLOCKED.value -> {
                            if (Theme.currentTheme == ThemeMode.LIGHT) R.drawable.ic_saved_comment
                            else R.drawable.ic_saved_comment_dark
                        }
                        // Cards and player changes use a single drawable whatever the theme.
                        CommentType.YELLOW_CARD.value -> {
                            R.drawable.ic_yellow_card
                        }
                        // A substitution and a player retiring share the player-change icon.
                        CommentType.SUBSTITUTION.value,
                        CommentType.PLAYER_RETIRED.value -> {
                            R.drawable.ic_change_players
                        }
                        CommentType.RED_CARD.value -> {
                            R.drawable.ic_red_card
                        }
                        CommentType.SECOND_YELLOW_CARD.value -> {
                            R.drawable.ic_double_yellow_card
                        }
                        CommentType.OWN_GOAL.value -> {
                            if (Theme.currentTheme == ThemeMode.LIGHT) R.drawable.ic_own_goal_dark
                            else R.drawable.ic_own_goal
                        }
                        else -> {
                            // Any type not listed above gets the common placeholder drawable.
                            CommonR.drawable.placeholder
                        }
                    }
                ),
                contentDescription = null,
                modifier = Modifier.padding(top = 6.dp)
            )

        }

        Column(
            modifier = Modifier
                .padding(start = 8.dp, top = 12.dp, end = 14.dp, bottom = 24.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top
        ) {
            // Event name on top, with the subtitle below it in caption style. In a goal row both
            // texts take the highlight colour. Otherwise the name uses the primary text colour and
            // the subtitle the secondary one.
            Text(
                text = comment.event.name,
                color = if (isGolComment(comment)) Theme.colors.colorsOfBorder
                    .content() else Theme.colors.text().primary,
                style = Theme.typography.title
            )
            Text(
                text = comment.subtitle,
                color = if (isGolComment(comment)) Theme.colors.colorsOfBorder
                    .content() else Theme.colors.text().secondary,
                style = Theme.typography.caption
            )
        }
    }
}

/**
 * True only for GOL, OWN_GOAL and PENALTY_GOAL. It reads no state and is called once for the
 * background and once for each text colour, so every comment row calls it four times.
 */
@Composable
fun isGolComment(comment: Comment) =
    comment.event.type == CommentType.GOL.value ||
            comment.event.type ==
            CommentType.OWN_GOAL.value ||
            comment.event.type ==
            CommentType.PENALTY_GOAL.value
