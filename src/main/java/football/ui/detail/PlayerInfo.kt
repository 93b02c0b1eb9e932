/*
 * Builds a player detail screen: a coloured header made of a variant-specific top, a middle
 * section and a footer, followed by a tab row over a horizontal pager. CardWrapper either places
 * the middle content as it is or, for Mode.C, frames it in a padded card headed by shirt number,
 * display name and position. ShowPlayerInfo reads the type of the first entry of
 * detailPlayer.players twice, once to pick the tab list and once to pick each page's content, so
 * tab order and page content have to be kept in step. The tab row and the pager share one pager
 * state, and tab clicks move that state through a coroutine scope remembered by the composition.
 */
package football.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import app.football.stats.VelreLix
import app.model.Category
import app.player.DetailPlayer
import app.styles.player.DetailColorsLocal
import app.stats.StatsPlayerInfo
import allplayers.getPlayerPosition
import app.squad.PlayerType
import category.tabs.CategorizedTab
import category.tabs.CategorizedTabRow
import variants.TopA
import variants.TopB
import variants.TopC
import pager.rememberCategoryTabsState
import theme.LocalColors
import theme.getColors
import theme.getObjectStyle
import theme.getSpacings
import theme.getTypography

/**
 * Mode.A and Mode.B get body with no extra layout; only Mode.C adds the card and its header row,
 * which reads detailPlayer.players[0], so the list must not be empty there.
 */
@Composable
fun CardWrapper(
    variant: Mode,
    detailPlayer: DetailPlayer,
    body: @Composable () -> Unit
) {
    if (variant != Mode.C) {
        body()
    } else {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = getSpacings().medium,
                    end = getSpacings().medium,
                    bottom = getSpacings().medium,
                    top = 0.dp
                ),
            backgroundColor = getColors().content.tertiary,
            shape = RoundedCornerShape(getObjectStyle().shapes.cornerRadius())
        ) {
            Column(verticalArrangement = Arrangement.Top) {
                Row(horizontalArrangement = Arrangement.Start) {
                    val number = run {
                        // Both -1 and 0 give an empty number, so no digits are shown, though the
                        // empty text still takes its horizontal padding; a shirt number of 7 gives
                        // "7".
                        if (detailPlayer.players[0].shirtNumber == -1) ""
                        else if (detailPlayer.players[0].shirtNumber == 0) ""
                        else detailPlayer.players[0].shirtNumber.toString()
                    }
                    // For Mode.C, DetailColorsLocal must provide headerCNumberColor,
                    // headerCNameColor and headerCPositionColor, since each is read with !! and a
                    // null value throws.
                    Text(
                        text = number,
                        style = getTypography().number40,
                        modifier = Modifier.padding(horizontal = getSpacings().medium),
                        color = DetailColorsLocal.current.headerCNumberColor!!
                    )
                    // weight(1f) gives this column all the row width left after the number text,
                    // so long names are ellipsized rather than pushing the row wider.
                    Column(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .weight(1f),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // The main line shows the nickname when it is non-empty and otherwise the
                        // name, on one ellipsized line.
                        Text(
                            text = if (detailPlayer.nickname.isNullOrEmpty()) detailPlayer.name else detailPlayer.nickname,
                            style = getTypography().title,
                            color = DetailColorsLocal.current.headerCNameColor!!,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            modifier = Modifier
                                .fillMaxWidth()
                        )
                        // The full name is shown below the nickname when one is set
                        if (!detailPlayer.nickname.isNullOrEmpty()) {
                            // This line has a fixed width of 250dp and up to two lines, unlike the
                            // full-width lines around it.
                            Text(
                                text = detailPlayer.name,
                                style = getTypography().caption,
                                color = DetailColorsLocal.current.headerCNameColor!!,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                modifier = Modifier
                                    .width(250.dp)
                                    .padding(top = getSpacings().extraSmall, end = getSpacings().medium)
                            )
                        }
                        Text(
                            text = getPlayerPosition(detailPlayer.players[0]),
                            style = getTypography().caption,
                            color = DetailColorsLocal.current.headerCPositionColor!!,
                            modifier = Modifier
                                .fillMaxWidth()
                        )
                    }
                }
                // The wrapped content sits below the header row, inside the same card.
                body()
            }
        }
    }
}

/**
 * Emits two Boxes, the coloured header and the tabbed pager, with no container of its own, so how
 * they stack depends on the caller's layout.
 */
@Composable
fun ShowPlayerInfo(
    detailPlayer: DetailPlayer,
    statsPlayerInfo: StatsPlayerInfo,
    playerInfoTabs: List<Category>,
    staffInfoTabs: List<Category>,
    variant: Mode
) {
    // State of the tab row shown above the pager
    val tabsState = rememberCategoryTabsState()
    // Tab clicks use this scope because animateScrollToPage suspends and cannot run directly in an
    // onClick handler.
    val scope = rememberCoroutineScope()

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                when (variant) {
                    // Modes A and B share the primary colour, while Mode.C uses the button primary
                    // colour behind its card.
                    Mode.A -> LocalColors.current.colors.primary()
                    Mode.B -> LocalColors.current.colors.primary()
                    Mode.C -> LocalColors.current.button.primary()
                }
            )
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            when (variant) {
                Mode.A -> {
                    TopA(
                        detailPlayer
                    )
                }

                Mode.B -> {
                    TopB(
                        detailPlayer
                    )
                }

                Mode.C -> {
                    TopC(
                        detailPlayer
                    )
                }
            }
            // Middle is passed as the body, so in Mode.C it appears inside the card under the
            // number and name header.
            CardWrapper(
                variant = variant,
                detailPlayer = detailPlayer
            ) {
                Middle(
                    detailPlayer,
                    variant
                )
            }

            Footer(detailPlayer, variant)
        }
    }

    Box(Modifier.fillMaxWidth()) {

        // Coaching and medical staff use their own set of tabs
        val list =
            if (detailPlayer.players[0].playerType != PlayerType.COACHING_STAFF && detailPlayer.players[0].playerType != PlayerType.MEDICAL_STAFF)
                playerInfoTabs else staffInfoTabs

        // The page count is read from the chosen list, so two player tabs give pages 0 and 1.
        val pagerState = rememberPagerState(pageCount = {
            list.size
        })
        Column(modifier = Modifier) {
            CategorizedTabRow(
                pagerState = tabsState,
                newPagerState = pagerState,
                isScrollable = false
            ) {
                // The tab index equals the pager page index, and the tab is marked selected from
                // pagerState.currentPage, so selection follows swipes as well as clicks.
                list.forEachIndexed { index, category ->
                    CategorizedTab(
                        index = index,
                        selectedIndex = pagerState.currentPage,
                        item = category,
                        onClick = { scope.launch { pagerState.animateScrollToPage(index) } }
                    )
                }
            }
            HorizontalPager(
                state = pagerState,
                verticalAlignment = Alignment.Top,
            ) { page ->
                if (detailPlayer.players[0].playerType != PlayerType.COACHING_STAFF && detailPlayer.players[0].playerType != PlayerType.MEDICAL_STAFF)
                    // For players, page 0 shows the statistics view and page 1 shows Bio, and any
                    // further page shows nothing. For staff only page 0 has content, Bio, so the
                    // first staff category is the one paired with it.
                    when (page) {
                        0 -> VelreLix(statsPlayerInfo)
                        1 -> Bio(detailPlayer)
                    }
                else
                    if (page == 0) Bio(detailPlayer)
            }
        }
    }
}
