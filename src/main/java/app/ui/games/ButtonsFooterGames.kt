/*
 * Renders the footer action button of a game card. ShowButtonsFooter tests the game's status code
 * against four separate checks, and for each check that passes it emits one of four row
 * composables. Each row wraps DisplayButtonsMatch, which applies the shared match theme colours,
 * the corner radius and a flat 40 dp height. Every variant passes the same GamesItem back to the
 * caller's onGameClick, so the buttons hold no state of their own.
 */
package app.ui.games

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.match.theme.MatchColorsLocal
import app.match.theme.getMatchColors
import theme.LocalObjectStyle
import games.GamesItem
import com.google.android.gms.internal.ads.cl0
import com.weldaria.maker.common.R

@Composable
fun DisplayButtonsErrorMatch(
    gamesItem: GamesItem,
    onGameClick: (GamesItem) -> Unit
) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the single button all the row width left after padding. Unlike the
        // other variants, the label here is the raw status name rather than a localized string
        // resource.
        DisplayButtonsMatch(
            modifier = Modifier
                .weight(1f)
                .padding(start = 10.dp, end = 6.dp),
            text = gamesItem.status.name,
            onClick = { onGameClick(gamesItem) }
        )
    }
}

@Composable
fun DisplayButtonsLiveMatch(
    gamesItem: GamesItem,
    onGameClick: (GamesItem) -> Unit
) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start
    ) {
        // Only this variant pads 10 dp on both sides; the pre, post and error variants leave 6 dp
        // at the end.
        DisplayButtonsMatch(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 10.dp),
            text = stringResource(R.string.button_watch_live),
            onClick = { onGameClick(gamesItem) }
        )
    }
}

@Composable
fun DisplayButtonsMatch(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit
) {
    // Both colours use !!, so a theme that leaves buttonBgColor or textButtonColor null throws
    // NullPointerException during composition.
    val buttonDeafultColor = ButtonDefaults.buttonColors(
        backgroundColor = getMatchColors().buttonBgColor!!,
        contentColor = getMatchColors().textButtonColor!!
    )
    // The corner radius comes from LocalObjectStyle, so the shape follows whichever style is
    // provided higher in the tree.
    val buttonDeafultShape = RoundedCornerShape(LocalObjectStyle.current.buttonStyle.cornerRadius())
    // Zero default elevation keeps the button flat at rest.
    val buttonElevation = ButtonDefaults.elevation(defaultElevation = 0.dp)

    Button(
        onClick = onClick,
        modifier = modifier.height(40.dp),
        elevation = buttonElevation,
        shape = buttonDeafultShape,
        colors = buttonDeafultColor,
    ) {
        // The explicit color takes precedence over the button's contentColor for this text. One
        // line with an ellipsis keeps long labels, such as status names, inside the fixed 40 dp
        // height.
        Text(
            text = text,
            color = MatchColorsLocal.current.textButtonColor!!,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
fun DisplayButtonsPostMatch(
    gamesItem: GamesItem,
    onGameClick: (GamesItem) -> Unit
) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start
    ) {
        DisplayButtonsMatch(
            modifier = Modifier
                .weight(1f)
                .padding(start = 10.dp, end = 6.dp),
            text = stringResource(R.string.button_full_match),
            onClick = { onGameClick(gamesItem) }
        )
    }
}

@Composable
fun DisplayButtonsPreMatch(
    gamesItem: GamesItem,
    onGameClick: (GamesItem) -> Unit
) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start
    ) {
        DisplayButtonsMatch(
            modifier = Modifier
                .weight(1f)
                .padding(start = 10.dp, end = 6.dp),
            text = stringResource(R.string.button_match_center),
            onClick = { onGameClick(gamesItem) }
        )
    }
}

@Composable
fun ShowButtonsFooter(
    gamesItem: GamesItem,
    onGameClick: (GamesItem) -> Unit
) {
    // Pick the footer button from the game's current state
    val status = gamesItem.status
    // These are four independent ifs, not else-if. A code that passes several checks renders
    // several stacked rows, and a code that passes none renders no button.
    if (cl0.h(status.code)) {
        DisplayButtonsPreMatch(gamesItem = gamesItem, onGameClick)
    }
    if (cl0.e(status.code)) {
        DisplayButtonsLiveMatch(gamesItem = gamesItem, onGameClick)
    }
    if (cl0.g(status.code)) {
        DisplayButtonsPostMatch(gamesItem = gamesItem, onGameClick)
    }
    if (cl0.d(status.code)) {
        DisplayButtonsErrorMatch(gamesItem, onGameClick)
    }
}
