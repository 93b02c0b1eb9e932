/*
 * Renders a fixed-size, clickable player card for a competition list, with an image area stacked
 * above a text area. CompetitionPlayerCardA builds the outer Card and places ShowTopView, then
 * ShowBottomView, in a top-aligned column. On tap it reads the current search query from the view
 * model and passes it to onClick along with the player. Card colors are read with non-null
 * assertions, so a missing color throws during composition. The card shape and both image
 * placeholders switch on whether the current theme is light.
 */
package belvotix

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.buttons.imageUrlForSize
import app.fenbevik.loadImage
import app.model.ImageSize2
import app.squad.Player as Player2
import app.styles.player.LocalPlayerColors
import app.styles.player.PlayerColor
import com.weldaria.maker.common.R
import com.weldaria.maker.football.ui.belvotix.BelvoTixViewModel
import theme.ThemeMode
import theme.getCurrentTheme
import theme.getObjectStyle
import theme.getSpacings
import theme.getTypography

@Composable
fun CompetitionPlayerCardA(
    player: Player2,
    onClick: (Player2, String) -> Unit,
    viewModel: BelvoTixViewModel
) {
    val modifier = Modifier
        .padding(horizontal = getSpacings().horizontal)
        .width(156.dp)
        .height(242.dp)
        .clickable {
            // The query is read inside the click handler, so onClick gets the search text current
            // at the moment of the tap, not at the last recomposition.
            val query = viewModel.getSearchQuery()
            onClick(player, query)
        }
    // Only ThemeMode.LIGHT gets the style's corner radius. Every other mode gets
    // RoundedCornerShape(0), which means square corners.
    val shape: RoundedCornerShape = if (getCurrentTheme() == ThemeMode.LIGHT) {
        RoundedCornerShape(getObjectStyle().card.cornerRadius())
    } else {
        RoundedCornerShape(0)
    }
    Card(
        modifier = modifier,
        shape = shape
    ) {
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            ShowTopView(player)
            ShowBottomView(player)
        }
    }
}

@Composable
fun ShowBottomView(player: Player2) {
    val bottomModifier = Modifier
        .fillMaxWidth()
        .height(100.dp)
        .background(PlayerColor.listPlayer.cardABgColor!!)
        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
    Column(
        modifier = bottomModifier,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = player.position.singularName,
            modifier = Modifier.fillMaxWidth(),
            color = PlayerColor.listPlayer.cardAPositionColor!!,
            style = getTypography().positionStyle,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // An empty nickname falls back to the full name. For example, nickname "" with name "Ana
        // Silva" shows "Ana Silva". Long names wrap to at most two lines and then end in an
        // ellipsis.
        Text(
            text = player.nickname.ifEmpty { player.name },
            modifier = Modifier.fillMaxWidth(),
            color = PlayerColor.listPlayer.cardANameColor!!,
            style = getTypography().nameStyle,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

@Composable
fun ShowTopView(player: Player2) {
    val topModifier = Modifier
        .height(156.dp)
        .fillMaxWidth()
        .background(LocalPlayerColors.current.cardAImageBgColor!!)
    Box(modifier = topModifier) {
        // The player image fills the box below a top inset of the vertical spacing and is aligned
        // to the bottom center, so the photo rests on the edge of the text area.
        val imageModifier = Modifier
            .fillMaxSize()
            .padding(top = getSpacings().vertical)
            .align(Alignment.BottomCenter)
        loadImage(
            url = imageUrlForSize(player.image, ImageSize2.LARGE),
            modifier = imageModifier,
            contentScale = ContentScale.Fit,
            placeholder = if (getCurrentTheme() == ThemeMode.LIGHT) {
                R.drawable.placeholder_player_ligth
            } else {
                R.drawable.placeholder_player_dark
            }
        )
        // The shield is emitted after the player image, so it draws on top of it. Having no
        // alignment, it sits in the box's top-start corner as a 32dp square, inset by the small
        // spacing.
        val teamShieldModifier = Modifier
            .padding(start = getSpacings().small, top = getSpacings().small)
            .width(32.dp)
            .height(32.dp)
        loadImage(
            url = player.teamShieldUrl,
            modifier = teamShieldModifier,
            contentScale = ContentScale.Fit,
            placeholder = if (getCurrentTheme() == ThemeMode.LIGHT) {
                R.drawable.placeholder_shield_light
            } else {
                R.drawable.placeholder_shield_dark
            }
        )
    }
}
