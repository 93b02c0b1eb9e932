/*
 * Shows a player picker that fades in one second after it first composes, then scrolls to the
 * preselected player. FavPlayerDrawer hands the grouped players to FavPlayerListBuilder, whose
 * result fills a LazyColumn. Separately, it launches FavPlayerScrollEffect with the same grouped
 * map and list state. FavPlayerItemDrawer renders one player as a card with photo, optional shirt
 * number, name and radio button. Both functions read the shared selectedId state to decide what is
 * highlighted, and they report taps through callbacks rather than writing that state themselves.
 */
package ui.onboarding.favplayer

import theme.defaultContentColor
import theme.LocalColors
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.squad.Player as Player2
import com.lfp.rac.R
import coil.compose.AsyncImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import theme.getColors
import theme.getObjectStyle
import theme.getSpacings
import theme.getTypography
import kotlin.time.Duration.Companion.seconds

@Composable
fun FavPlayerDrawer(
    players: Map<String, List<Player2>>,
    playersList: List<Player2>,
    selectedId: MutableState<String>?,
    isSelected: MutableState<Boolean>? = null,
    contentPadding: PaddingValues?,
    showSettingsHint: Boolean = false,
    onSelectedPlayer: (String) -> Unit,
) {
    // Starts false, so nothing is drawn until the delayed effect below flips it.
    var showList by remember { mutableStateOf(false) }
    val coroutineScope= rememberCoroutineScope()
    // The LazyColumn and the scroll effect share this state, so the effect's animateScrollToItem
    // moves this very list.
    val listState = rememberLazyListState()

    // After one second it sets showList to true. Once it is true, the loop condition fails and the
    // effect ends.
    LaunchedEffect(Unit) {
        while (!showList){
            delay(1.seconds)
            showList = true
        }
    }

    AnimatedVisibility(
        visible = showList,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // A null contentPadding becomes zero padding, so callers may omit insets.
        Column(
            Modifier.fillMaxSize().padding(contentPadding ?: PaddingValues(0.dp)).background(getColors().background),
            Arrangement.Top
        ) {
            LazyColumn(
                state = listState,
                contentPadding = PaddingValues(horizontal = getSpacings().small)
            ) {
                // The builder returns an extension on the list scope, and (this) applies it to
                // this LazyColumn's scope.
                FavPlayerListBuilder(
                    playersByGroup = players,
                    showSettingsHint = showSettingsHint,
                    selectedId = selectedId,
                    isSelected = isSelected,
                    onSelect = onSelectedPlayer
                )(this)
            }
        }
    }

    // The key is a constant, so this runs once when the drawer enters composition. It does not
    // restart when players or selectedId change later.
    LaunchedEffect("scroll") {
       coroutineScope.launch {
           // The target is counted over the groups the builder emits, in their order.
           FavPlayerScrollEffect(players, listState, selectedId)
       }
    }
}



@Composable
fun FavPlayerItemDrawer(
    player: Player2,
    selectedId: MutableState<String>?,
    onSelected: (String) -> Unit
) {
    // The border uses the accent colour only when selectedId holds this player's id. A null
    // selectedId never matches, so every card then gets the plain border colour.
    Card(
        modifier = Modifier
            .padding(horizontal = getSpacings().large, vertical = getSpacings().small)
            .fillMaxWidth()
            .clipToBounds(),
        shape = RoundedCornerShape(getObjectStyle().card.cornerRadius()),
        backgroundColor = getColors().content.background,
        border = BorderStroke(1.5.dp, if(selectedId?.value == player.id) getColors().accentColor else getColors().lines().border())
    ) {
        // Padding is applied before clickable, so only the area inside the start, top and bottom
        // padding responds to taps. The row and the radio button both pass the player's id to
        // onSelected.
        Row(
            Modifier
                .padding(
                    start = getSpacings().large, top = getSpacings().medium,
                    bottom = getSpacings().medium
                )
                .clickable { onSelected(player.id.toString()) },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
            ) {
            val imageShape = RoundedCornerShape(100)

            // Loads the small thumbnail, or image.url when the thumbnail is null. The placeholder
            // is shown while loading and also on failure.
            AsyncImage(
                model = player.image.thumbnail.small ?: player.image.url,
                contentDescription = "",
                placeholder = painterResource(R.drawable.placeholder),
                error = painterResource(R.drawable.placeholder),
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .width(48.dp)
                    .clip(imageShape)
                    .aspectRatio(1f)
            )

            // A shirt number of -1 skips the number text entirely, so the name moves up next to
            // the photo.
            if(player.shirtNumber != -1){
                Text(
                    text = "${player.shirtNumber}",
                    modifier = Modifier.padding(start = getSpacings().small),
                    color = defaultContentColor(),
                    textAlign = TextAlign.Start,
                    style = getTypography().caption
                )
            }
            // An empty nickname falls back to name. Weights 0.6 and 0.2 split the width left after
            // the photo and number 3:1 between the name and the radio button.
            Text(
                text = player.nickname.ifEmpty { player.name },
                modifier = Modifier.padding(start = getSpacings().small).weight(0.6f),
                color = defaultContentColor(),
                textAlign = TextAlign.Start,
                style = getTypography().body
            )


            RadioButton(
                selected = selectedId?.value == player.id,
                onClick = {
                    onSelected(player.id)
                },
                modifier = Modifier.weight(0.2f),
                colors = RadioButtonDefaults.colors(
                    selectedColor = LocalColors.current.colors.primary(),
                    unselectedColor = getColors().text.secondary
                )
            )
        }
    }
}
