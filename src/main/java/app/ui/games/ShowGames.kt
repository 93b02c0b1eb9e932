/*
 * Draws a block of games in one of four layouts picked by the module id, and passes each tapped
 * game unchanged to onGameClick. ShowGames only dispatches. The featured and list layouts pair one
 * large highlighted game (ShowOutstandingMatch) with a short vertical list (ShowListMatches). The
 * card and mini-carousel layouts merge the upcoming, live and recent groups into one horizontal
 * row. On entering composition they animate that row to the first live game, or else to the first
 * recent one.
 */
package app.ui.games

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import calendar.GameTypeList
import kotlinx.coroutines.launch
import lanvevio.MatchesModuleId
import model.GamesInfo
import games.GamesItem
import theme.LocalSpacings
import theme.getSpacings

@Composable
fun ShowGames(
    gamesVariant : MatchesModuleId,
    gamesInfo: GamesInfo,
    onGameClick : (GamesItem) -> Unit
) {

    // Any id other than these four draws nothing.
    when(gamesVariant){
        MatchesModuleId.FEATURED ->  ShowTypeFeatured(gamesInfo = gamesInfo, onGameClick = onGameClick)
        MatchesModuleId.LIST -> ShowTypeList(gamesInfo = gamesInfo, onGameClick = onGameClick)
        MatchesModuleId.CARDS -> ShowTypeCard(gamesInfo = gamesInfo, onGameClick = onGameClick)
        MatchesModuleId.MINI_CARROUSEL -> ShowTypeMiniCarrousel(gamesInfo = gamesInfo, onGameClick = onGameClick)
        else -> {}
    }
}

/**
 * Draws only the first three items, each followed by a size40 spacer, the last one included, so a
 * longer list is silently cut and an empty one draws an empty padded column.
 */
@Composable
fun ShowListMatches(gamesInfo: List<GamesItem>, onGameClick: (GamesItem) -> Unit, ) {
    Column( modifier = Modifier
        .padding(horizontal = LocalSpacings.current.size40,
            vertical = 0.dp)){
        gamesInfo.forEachIndexed { index, it ->
            if(index < 3){
                GameTypeList(it, onGameClick = onGameClick )
                Spacer(Modifier.height(LocalSpacings.current.size40))
            }
        }
    }

}

/**
 * Draws one game with showBicolor on, at full width and a fixed height of 330dp.
 */
@Composable
fun ShowOutstandingMatch( gamesItem: GamesItem, onGameClick: (GamesItem) -> Unit) {
    Box(  modifier = Modifier
        .padding(horizontal = LocalSpacings.current.size40,
            vertical = 0.dp)){
        GamesItemDrawer(
            gamesItem= gamesItem,
            showBicolor = true,
            modifier = Modifier.fillMaxWidth().height(330.dp),
            onGameClick =onGameClick
        )
    }

}

/**
 * Draws up to nine merged games as swipeable cards; e.g. 2 upcoming, 4 live and 5 recent give 2 +
 * 3 + 3 = 8 cards.
 */
@Composable
fun ShowTypeCard(gamesInfo: GamesInfo, onGameClick: (GamesItem) -> Unit) {

    val coroutineScope = rememberCoroutineScope()
    val listGlobalState = rememberLazyListState()

    // At most three games from each group, in this order
    val newList : List<GamesItem> =
        gamesInfo.upcoming.take(3) + gamesInfo.live.take(3) + gamesInfo.recent.take(3)
    // A single game gets a plain row with the smaller size20 padding and no scrolling; zero games
    // still take the LazyRow branch and draw an empty row.
    if(newList.size == 1){

        Row(
            horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .padding(horizontal = LocalSpacings.current.size20, vertical = 0.dp)
        ) { GamesItemDrawer(gamesItem = newList.first(),
            modifier = Modifier.fillMaxWidth(),
            onGameClick = onGameClick
        )}

    } else {

        LazyRow(
            state = listGlobalState,
            contentPadding = PaddingValues(horizontal = getSpacings().size40),
            horizontalArrangement = Arrangement.spacedBy(getSpacings().size20)

        ) {
            items(newList) {
                GamesItemDrawer(gamesItem = it,
                    showBicolor = false,
                    modifier = Modifier.fillMaxWidth(),
                    onGameClick = onGameClick
                )

            }
        }
    }

    // Scroll to the first live game, or else to the first recent one
    LaunchedEffect(key1 = "scroll"){
        // The key is a constant string, so this scroll runs once when the composable enters
        // composition and does not run again when gamesInfo later changes.
        coroutineScope.launch {
            if(gamesInfo.live.isNotEmpty()){
                var indexOne = 0
                // The loop keeps the last match, and index 0 if there is none. With 2 upcoming
                // games, the first live game sits at index 2, because upcoming items come first in
                // newList.
                newList.forEachIndexed { index, it ->
                    if( it.gameId == gamesInfo.live.first().gameId ){
                        indexOne = index
                    }
                }
                listGlobalState.animateScrollToItem(indexOne)
            }
            else if(gamesInfo.recent.isNotEmpty()){
                // With no live games, the first recent game sits right after the upcoming ones,
                // e.g. at index 3 when there are three or more upcoming games.
                var indexTwo = 0
                newList.forEachIndexed { index, it ->
                    if( it.gameId == gamesInfo.recent.first().gameId ){
                        indexTwo = index
                    }
                }
                listGlobalState.animateScrollToItem(indexTwo)
            }
        }
    }

}

/**
 * Lays out upcoming games as a list above one highlighted game; live games only decide which game
 * is highlighted.
 */
@Composable
fun ShowTypeFeatured(gamesInfo: GamesInfo, onGameClick: (GamesItem) -> Unit) {
    val live: List<GamesItem> = gamesInfo.live
    val upcoming = gamesInfo.upcoming

    // With no live game, the last upcoming game is highlighted and the rest are listed. For
    // upcoming [A,B,C,D,E] the list shows A, B, C (D is cut by the three-item cap) and E is
    // highlighted. With both groups empty, nothing is drawn.
    if(live.isEmpty()){
        if(upcoming.isNotEmpty()){
            ShowListMatches( upcoming.dropLast(1),onGameClick)
            ShowOutstandingMatch(upcoming.last(), onGameClick)
        }
    } else {
        // With a live game, the first three upcoming games are listed and the first live game is
        // highlighted.
        ShowListMatches( upcoming,onGameClick)
        ShowOutstandingMatch(live.first(), onGameClick)
    }
}

/**
 * Highlights one game, then lists recent games below it behind a size40 spacer; upcoming games are
 * never shown here.
 */
@Composable
fun ShowTypeList(gamesInfo: GamesInfo, onGameClick: (GamesItem) -> Unit) {

    val live: List<GamesItem> = gamesInfo.live
    val recent = gamesInfo.recent

    // With no live game, the first recent game is highlighted and up to three of the following
    // ones are listed; with no recent games either, nothing is drawn.
    if(live.isEmpty()){
        if(recent.isNotEmpty()){
            ShowOutstandingMatch(recent.first(), onGameClick)
            Spacer(Modifier.height(LocalSpacings.current.size40))
            ShowListMatches( recent.drop(1),onGameClick)
        }
    } else {

        ShowOutstandingMatch(live.first(), onGameClick)
        Spacer(Modifier.height(LocalSpacings.current.size40))
        // Recent games may be empty here, which leaves only the highlighted live game and an empty
        // list column.
        ShowListMatches( recent,onGameClick)
    }

}


/**
 * Uses the same merging and single-item rule as ShowTypeCard, but draws compact 84dp-high items
 * through drawGamesMiniItem.
 */
@Composable
fun ShowTypeMiniCarrousel(gamesInfo: GamesInfo, onGameClick: (GamesItem) -> Unit) {

    // At most three games from each group, in this order
    val newList : List<GamesItem> =
        gamesInfo.upcoming.take(3) + gamesInfo.live.take(3) + gamesInfo.recent.take(3)

    val coroutineScope = rememberCoroutineScope()

    val listGlobalState = rememberLazyListState()
    // The single-item case passes 0 as the leading argument, while row items pass 1 together with
    // an empty string and false.
    if(newList.size == 1){

        Row(
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .padding(horizontal = LocalSpacings.current.size20, vertical = 0.dp)
        ) { app.ui.games.drawGamesMiniItem(0,newList.first(), modifier = Modifier.fillMaxWidth().height(84.dp), onGameClick =onGameClick)}

    } else {

        LazyRow(
            state = listGlobalState,
            contentPadding = PaddingValues(horizontal = getSpacings().size40),
            horizontalArrangement = Arrangement.spacedBy(getSpacings().size20)

        ) {
            items(newList) {
                app.ui.games.drawGamesMiniItem(1,it, "",false, Modifier.fillMaxWidth().height(84.dp), onGameClick =onGameClick)

            }
        }

    }

    // Scroll to the first live game, or else to the first recent one
    LaunchedEffect(key1 = "scroll"){
        coroutineScope.launch {
            if(gamesInfo.live.isNotEmpty()){
                var indexOne = 0
                // Same index search as in ShowTypeCard: the last matching gameId wins, and index 0
                // is used if there is no match.
                newList.forEachIndexed { index, it ->
                    if( it.gameId == gamesInfo.live.first().gameId ){
                        indexOne = index
                    }
                }
                listGlobalState.animateScrollToItem(indexOne)
            }
            else if(gamesInfo.recent.isNotEmpty()){
                var indexTwo = 0
                newList.forEachIndexed { index, it ->
                    if( it.gameId == gamesInfo.recent.first().gameId ){
                        indexTwo = index
                    }
                }
                listGlobalState.animateScrollToItem(indexTwo)
            }
        }
    }

}
