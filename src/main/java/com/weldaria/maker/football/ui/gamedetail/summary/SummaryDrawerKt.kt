/*
 * Builds the match summary drawer: it loads a match's events and its related content through two
 * view models, then shows a related-content carousel, a loading bar, an optional poll, and a list
 * of events split into home and away sides. SummaryDrawer starts both loads once, then reloads
 * events every 10 seconds while the lifecycle is started. It does this through the remembered
 * autoRefresh flag, which the lifecycle listener sets. Event data flows through SummaryDetail into
 * ShowEvents, which picks a home or away row layout for each event. Related content flows through
 * DisplayRelatedContent into one card per item, and the card width depends on the number of items.
 */
package com.weldaria.maker.football.ui.gamedetail.summary

import theme.defaultContentColor
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.weldaria.maker.common.R
import com.weldaria.maker.common.relatedcontent.ui.RelatedContentViewModel
import com.weldaria.maker.common.LifecycleListener
import com.weldaria.maker.football.ui.gamedetail.quaviLor.QuaviLorPoll
import theme.Theme
import events.EventsMatch
import events.EventsData
import events.EventType
import events.getIconSummaryByType
import app.data.model.Match
import app.data.model.TeamMatch
import app.model.ImageSize2
import app.model.related.RelatedContent
import app.media.ContentType
import app.buttons.imageUrlForSize
import app.fenbevik.getPlaceholderShieldByTheme
import app.fenbevik.loadImage
import app.fenbevik.DisplayExclusiveContentTag
import gallery.GalleryLabel
import app.components2.ProgressBarModule
import app.ui.error.EmptyView
import app.result.Result
import app.ui.error.ErrorView
import app.utils.DateUtils
import video.ui.PlayButton
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Entry composable. Events are fetched and polled by source even when match is null, but related
 * content, the poll, the event list and the related-content loading bar all need a non-null match.
 */
@Composable
fun SummaryDrawer(
    source: String,
    match: Match? = null,
    model: SummaryViewModel = hiltViewModel(),
    relatedContentModel: RelatedContentViewModel = hiltViewModel(),
    onClickRelatedContent: (contentType: String, id: String) -> Unit,
    onLoginRegisterClick: () -> Unit,
) {

    // Keyed on Unit, so the first load runs once each time the drawer enters composition. It
    // passes true, while the polling loop passes false. Related content is requested only when a
    // match is present, using the match id.
    LaunchedEffect(Unit) {
        model.getEventsMatch(true, source)
        match?.let { relatedContentModel.getRelatedContent(it.id) }
    }

    // Read from the view model's state during composition, so the when branch below renders
    // whatever result is current at this point.
    val eventsMatch = model.uiState.value.eventsMatch

    // The flag lives for as long as the drawer stays composed. It starts as true, so polling
    // begins right away without waiting for a lifecycle event.
    val autoRefresh = remember { mutableStateOf(true) }

    // Reloads the events periodically until the screen is stopped
    LaunchedEffect(autoRefresh.value) {
        // The effect restarts whenever the flag changes, so a stop cancels the loop and ON_START
        // sets the flag back to true, which starts polling again while this drawer stays composed.
        while (autoRefresh.value) {
            // The delay comes before the fetch, so the first reload happens 10 seconds after
            // polling starts. The initial data comes from the one-time effect above.
            delay(10.seconds)
            model.getEventsMatch(false, source)
        }
    }

    // Only ON_STOP and ON_START change the flag. All other lifecycle events leave polling as it
    // is.
    LifecycleListener(onNewEvent = { _, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            autoRefresh.value = false
        } else if (event == Lifecycle.Event.ON_START) {
            autoRefresh.value = true
        }
    })

    // Related content is emitted ahead of everything else. A failure, or a success with null data,
    // emits nothing at all: no error view and no retry.
    when (val resultRelatedContent = relatedContentModel.uiState.value.relatedContent) {
        is Result.Success -> resultRelatedContent.data?.let {
            DisplayRelatedContent(it.data, onClickRelatedContent)
        }
        is Result.Failure -> Unit
    }
    // The loading bar is drawn in addition to the content below it, not in place of it.
    if (model.uiState.value.loading) {
        ProgressBarModule()
    }
    if (match != null) {
        // The poll appears only when the session config turns it on, and it sits above the events
        // whatever their state is.
        if (model.session.config.useQuaviLor) {
            QuaviLorPoll(matchId = match.id, onLoginRegisterClick = onLoginRegisterClick)
        }
        when (eventsMatch) {
            is Result.Success -> {
                val events = eventsMatch.data
                // A null payload and an empty event list both fall through to the same
                // empty-content view.
                if (events != null && events.data.isNotEmpty()) {
                    SummaryDetail(match, events)
                } else {
                    EmptyView(stringResource(id = R.string.empty_content_msg))
                }
            }
            is Result.Failure -> ErrorView(eventsMatch.error) {
                // Retry repeats the initial load with the same true argument and source.
                model.getEventsMatch(true, source)
            }
        }

        if (relatedContentModel.uiState.value.loading) {
            ProgressBarModule()
        }
    }
}

/**
 * Stacks the section title, the two team headers and the event rows in a column with the theme
 * background, after an 8dp vertical spacer.
 */
@Composable
fun SummaryDetail(match: Match, events: EventsMatch) {
    Spacer(modifier = Modifier.padding(vertical = 8.dp))
    Column(
        modifier = Modifier
            .background(Theme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ShowTitleSummary()
        ShowHeaderTeams(match.homeTeam, match.awayTeam)
        ShowEvents(events, match)
    }
}

@Composable
fun ShowTitleSummary() {
    Text(
        text = stringResource(id = R.string.match_events),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 17.dp),
        color = Theme.colors.text.primary,
        style = Theme.typography.subtitle2,
    )
}

@Composable
fun ShowHeaderTeams(
    homeTeam: TeamMatch,
    awayTeam: TeamMatch,
) {
    // Each team half has weight 1f, so each takes half the width. The home half shows the shield
    // and then the name from the left, and the away half mirrors it with the name and then the
    // shield from the right.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
        horizontalArrangement = Arrangement.Start,
    ) {

        Row(
            modifier = Modifier
                .weight(1f)
                .padding(start = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            loadImage(
                url = homeTeam.shieldUrl,
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Fit,
                placeholder = getPlaceholderShieldByTheme(),
            )

            Text(
                text = homeTeam.name,
                modifier = Modifier.padding(horizontal = 15.dp),
                color = Theme.colors.text.primary,
                style = Theme.typography.subtitle1
            )
        }

        Row(
            modifier = Modifier
                .weight(1f)
                .padding(end = 10.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = awayTeam.name,
                modifier = Modifier.padding(horizontal = 15.dp),
                color = Theme.colors.text.primary,
                style = Theme.typography.subtitle1
            )

            loadImage(
                url = awayTeam.shieldUrl,
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Fit,
                placeholder = getPlaceholderShieldByTheme(),
            )
        }

    }
}

/**
 * Draws one 56dp row and one divider for every event except PLAYER_ON events. PLAYER_ON events
 * only record the incoming player's name, so that a following substitution row can show both
 * players.
 */
@Composable
fun ShowEvents(events: EventsMatch, match: Match) {
    // This is carried across loop iterations and never reset. It only matters in the PLAYER_OFF
    // branches of the row composables, and it relies on each PLAYER_ON event coming before its
    // PLAYER_OFF event. For example, with PLAYER_ON for player A followed by PLAYER_OFF for player
    // B, one row is drawn: A in primary colour above B in secondary colour.
    var playerName = ""
    events.data.onEach {
        if (it.type.type == EventType.PLAYER_ON.getType()) {
            playerName = it.relatedPlayer.name
        } else {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                val min = it.minute
                // The side is chosen by comparing team names, not ids. With weights of 1, 0.11 and
                // 1, the minute column gets 0.11/2.11, about 5% of the row. The event sits next to
                // it on its own team's side, and a spacer fills the other side. If the team name
                // matches neither team, the row and its divider are still drawn, but empty.
                if (match.homeTeam.name == it.team.name) {
                    ShowEventHomeTeam(it, playerName, Modifier.weight(1f))
                    ShowMinuteEvent(min, Modifier.weight(0.11f))
                    Spacer(modifier = Modifier.weight(1f))
                }
                if (match.awayTeam.name == it.team.name) {
                    Spacer(modifier = Modifier.weight(1f))
                    ShowMinuteEvent(min, Modifier.weight(0.11f))
                    ShowEventAwayTeam(it, playerName, Modifier.weight(1f))
                }
            }
            Divider(
                color = Theme.colors.dimension.dividerColor
            )
        }
    }
}

/**
 * Away-side cell, the mirror of the home cell. It is start-aligned with the icon first, then the
 * text. A PLAYER_OFF event stacks the incoming name from ShowEvents above the event's related
 * player.
 */
@Composable
fun ShowEventAwayTeam(
    event: EventsData,
    playerName: String = "",
    modifier: Modifier
) {
    Row(
        modifier = modifier.padding(start = 21.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(getIconSummaryByType(event)),
            contentDescription = null,
            modifier = Modifier.padding(
                end = 10.dp
            )
        )


        when (event.type.type) {
            EventType.PLAYER_OFF.getType() -> {
                Column(verticalArrangement = Arrangement.Top) {
                    Text(
                        text = playerName,
                        color = Theme.colors.text.primary,
                        style = Theme.typography.body2
                    )
                    Text(
                        text = event.relatedPlayer.name,
                        color = Theme.colors.text.secondary,
                        style = Theme.typography.body2
                    )
                }
            }
            else -> {
                Text(
                    text = event.relatedPlayer.name,
                    color = Theme.colors.text.primary,
                    style = Theme.typography.body2
                )
            }
        }
    }
}

/**
 * Home-side cell, end-aligned with the text first and the icon last, so the content sits against
 * the minute column. fillMaxHeight lets the vertical centring use the full 56dp row.
 */
@Composable
fun ShowEventHomeTeam(
    event: EventsData,
    playerName: String = "",
    modifier: Modifier
) {

    Row(
        modifier = modifier
            .padding(end = 21.dp)
            .fillMaxHeight(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        when (event.type.type) {
            EventType.PLAYER_OFF.getType() -> {
                Column(horizontalAlignment = Alignment.End) {
                    Text(
                        text = playerName,
                        color = Theme.colors.text.primary,
                        style = Theme.typography.body2
                    )
                    Text(
                        text = event.relatedPlayer.name,
                        color = Theme.colors.text.secondary,
                        style = Theme.typography.body2
                    )
                }
            }
            else -> {
                Text(
                    text = event.relatedPlayer.name,
                    color = Theme.colors.text.primary,
                    style = Theme.typography.body2
                )
            }
        }

        Image(
            painter = painterResource(getIconSummaryByType(event)),
            contentDescription = null,
            modifier = Modifier.padding(start = 12.dp)
        )
    }
}

/**
 * Appends a minute mark to the number, so 45 renders as 45'. The column width comes entirely from
 * the weight the caller passes in.
 */
@Composable
fun ShowMinuteEvent(min: Int, modifier: Modifier) {
    Text(
        text = "$min'",
        modifier = modifier,
        color = Theme.colors.text.primary,
        style = Theme.typography.subtitle1
    )
}

/**
 * Shows a titled horizontal carousel. Every item gets the total item count, so all cards in the
 * list share one width rule.
 */
@Composable
fun DisplayRelatedContent(
    relatedContent: List<RelatedContent>,
    onClickRelatedContent: (contentType: String, id: String) -> Unit,
) {
    Spacer(modifier = Modifier.padding(vertical = 26.dp))

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Text(
            text = stringResource(id = R.string.related_content_title),
            modifier = Modifier
                .padding(bottom = 18.dp),
            color = defaultContentColor(),
            style = Theme.typography.body1,
        )

        LazyRow(
            contentPadding = PaddingValues(end = Theme.spacings.medium),
            horizontalArrangement = Arrangement.spacedBy(Theme.spacings.medium),
        ) {
            // The content type comes from the first ContentType entry whose key equals the item's
            // targetEntity. When nothing matches, it falls back to NONE, which gets no gallery or
            // video overlay.
            items(relatedContent) { item ->
                DisplayRelatedContentItem(
                    item,
                    relatedContent.count(),
                    ContentType.entries.find { it.getKey() == item.targetEntity } ?: ContentType.NONE
                ) { contentType, id ->
                    onClickRelatedContent(contentType, id)
                }
            }
        }

        Spacer(modifier = Modifier.padding(vertical = 32.dp))
    }
}

/**
 * Draws one card. The 4:3 image box rounds only its top corners and the text block rounds only its
 * bottom corners, so together they form one rounded card. A click reports the resolved type key
 * and the item id.
 */
@Composable
fun DisplayRelatedContentItem(
    relatedContent: RelatedContent,
    variantItemsCount: Int,
    isImageOrVideo: ContentType,
    onClickRelatedContent: (contentType: String, id: String) -> Unit,
) {
    Column(
        modifier = Modifier
            .width(getWidthByVariantItemsCount(variantItemsCount))
            .clickable {
                onClickRelatedContent(isImageOrVideo.getKey(), relatedContent.id)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(ratio = 4 / 3f)
                .clip(
                    shape = RoundedCornerShape(
                        topStart = Theme.objectStyle.corners.medium,
                        topEnd = Theme.objectStyle.corners.medium,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
        ) {
            loadImage(
                url = relatedContent.data.image.imageUrlForSize(ImageSize2.LARGE),
                modifier = Modifier.aspectRatio(ratio = 4 / 3f),
                contentScale = ContentScale.Crop,
            )

            // The gallery label, which shows totalImages, and the centred play button each depend
            // on the resolved type. Any other type shows only the image and, when the flag is set,
            // the exclusive tag.
            if (isImageOrVideo == ContentType.GALLERY) {
                GalleryLabel(
                    Theme.objectStyle.corners.small,
                    Modifier.padding(start = Theme.spacings.medium, top = Theme.spacings.medium),
                    Theme.colors.text.primary,
                    Theme.colors.overlay().scrim(),
                    relatedContent.data.totalImages
                )
            }

            if (isImageOrVideo == ContentType.VIDEO) {
                PlayButton(Modifier.align(Alignment.Center))
            }

            if (relatedContent.data.exclusiveContent) {
                DisplayExclusiveContentTag()
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    shape = RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomEnd = Theme.objectStyle.corners.medium,
                        bottomStart = Theme.objectStyle.corners.medium
                    )
                )
                .background(Theme.colors.card.background)
                .padding(Theme.spacings.medium)
        ) {
            // Long titles stop at two lines with an ellipsis, which keeps card heights within the
            // carousel close to each other.
            Text(
                text = relatedContent.data.title,
                modifier = Modifier
                    .padding(bottom = 8.dp),
                color = Theme.colors.text.primary,
                style = Theme.typography.subtitle2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            Row(
                horizontalArrangement = Arrangement.Start
            ) {
                val category = relatedContent.data.mainCategory
                // The category label and its 8dp gap are skipped when the name is empty, so the
                // date then starts at the left edge.
                if (category.name.isNotEmpty()) {
                    Text(
                        category.name,
                        modifier = Modifier.padding(end = 8.dp),
                        color = Theme.colors.text.secondary,
                        style = Theme.typography.subtitle1,
                    )
                }
                // Every publishedAt value needs a non-null result from formatDate, because a null
                // result makes the not-null assertion throw during composition.
                Text(
                    text = DateUtils.formatDate(relatedContent.data.publishedAt)!!,
                    color = Theme.colors.card.secondary,
                    style = Theme.typography.caption
                )
            }
        }
    }
}

// A single item takes the screen width minus the side margins, several items a fixed width
@Composable
private fun getWidthByVariantItemsCount(variantItemsCount: Int): Dp {
    // For example, with one item on a 360dp-wide screen the card is 360 - 32 = 328dp, the same as
    // the fixed width. On a 411dp screen it becomes 379dp. Zero is never passed, because the width
    // is only requested once per existing item.
    val configuration = LocalConfiguration.current
    return when (variantItemsCount) {
        1 -> configuration.screenWidthDp.dp - 32.dp
        else -> 328.dp
    }
}
