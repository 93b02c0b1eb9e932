/*
 * Builds the bottom row of a player detail view from a DetailPlayer and a Mode. For each of
 * instagram, facebook and twitter that holds a non-empty string, it adds a clickable icon that
 * opens that string as a URI. A weighted spacer then pushes an optional link button to the row's
 * end. Icon tint and button background come from the colors in DetailColorsLocal, chosen by Mode:
 * A and B have their own colors, and every other value uses the C colors. The button's inner
 * content is supplied by FooterComposables.
 */
package football.ui.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.player.DetailPlayer
import app.squad.PlayerType
import app.styles.player.DetailColorsLocal
import com.weldaria.maker.common.R
import app.theme.navbar.orDefault
import theme.getColors
import theme.getObjectStyle
import theme.getSpacings

@Composable
fun Footer(detailPlayer: DetailPlayer, variant: Mode) {
    // The handler is read here, during composition, because a CompositionLocal's current value
    // cannot be read inside the non-composable onClick lambdas that use it.
    val urlHandler = LocalUriHandler.current
    Row(
        modifier = Modifier.padding(bottom = getSpacings().bottom, end = getSpacings().horizontal),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Null and empty strings both hide the icon, so a blank field never produces a click
        // target with an empty URI.
        if (!detailPlayer.instagram.isNullOrEmpty()) {
            Image(
                painter = painterResource(R.drawable.ic_instagram),
                contentDescription = stringResource(id = R.string.instagram),
                modifier = Modifier.padding(horizontal = getSpacings().horizontal).clickable(onClick = {
                    urlHandler.openUri(detailPlayer.instagram)
                }),
                colorFilter =
                    ColorFilter.tint(
                        when (variant) {
                            // The same three-way choice of tint is repeated for each icon, so
                            // changing a Mode's social color means editing all three blocks.
                            Mode.A -> DetailColorsLocal.current.headerASocialColor.orDefault()
                            Mode.B -> DetailColorsLocal.current.headerBSocialColor.orDefault()
                            else -> DetailColorsLocal.current.headerCSocialColor.orDefault()
                        },
                    ),
            )
        }
        if (!detailPlayer.facebook.isNullOrEmpty()) {
            Image(
                painter = painterResource(R.drawable.ic_facebook),
                contentDescription = stringResource(id = R.string.facebook),
                modifier = Modifier.padding(horizontal = getSpacings().horizontal).clickable(onClick = {
                    urlHandler.openUri(detailPlayer.facebook)
                }),
                colorFilter =
                    ColorFilter.tint(
                        when (variant) {
                            Mode.A -> DetailColorsLocal.current.headerASocialColor.orDefault()
                            Mode.B -> DetailColorsLocal.current.headerBSocialColor.orDefault()
                            else -> DetailColorsLocal.current.headerCSocialColor.orDefault()
                        },
                    ),
            )
        }
        if (!detailPlayer.twitter.isNullOrEmpty()) {
            Image(
                painter = painterResource(R.drawable.ic_twitter),
                contentDescription = stringResource(id = R.string.twitter),
                modifier = Modifier.padding(horizontal = getSpacings().horizontal).clickable(onClick = {
                    urlHandler.openUri(detailPlayer.twitter)
                }),
                colorFilter =
                    ColorFilter.tint(
                        when (variant) {
                            Mode.A -> DetailColorsLocal.current.headerASocialColor.orDefault()
                            Mode.B -> DetailColorsLocal.current.headerBSocialColor.orDefault()
                            else -> DetailColorsLocal.current.headerCSocialColor.orDefault()
                        },
                    ),
            )
        }
        // Weight 1f takes up whatever width the icons leave, so the button sits at the far end;
        // with no icons, the button is still right-aligned.
        Spacer(modifier = Modifier.weight(1f))

        // Only the first entry of players decides whether the button is shown, so the list is
        // expected to hold at least one entry when this composes.
        if (detailPlayer.players[0].playerType == PlayerType.PLAYER) {
            // The button is shown only when the first entry's type is PLAYER and the link string
            // is non-null and non-empty; if either check fails, the row shows just the icons and
            // the spacer.
            if (!detailPlayer.link.isNullOrEmpty()) {
                // The button has a fixed height of 40 dp and a minimum width of 136 dp, so it may
                // grow wider for longer content but never narrower.
                Button(
                    onClick = {
                        urlHandler.openUri(detailPlayer.link)
                    },
                    modifier = Modifier.height(40.dp).widthIn(min = 136.dp),
                    shape = RoundedCornerShape(getObjectStyle().corners.buttonRadius()),
                    colors =
                        ButtonDefaults.buttonColors(
                            backgroundColor =
                                when (variant) {
                                    // A and B use their own link colors, and any other Mode falls
                                    // to the C color, in the same way as the icon tints.
                                    Mode.A -> DetailColorsLocal.current.headerALinkColor.orDefault()
                                    Mode.B -> DetailColorsLocal.current.headerBLinkColor.orDefault()
                                    else -> DetailColorsLocal.current.headerCLinkColor.orDefault()
                                },
                            contentColor = getColors().button().content(),
                        ),
                ) {
                    // The button's content lambda runs in a RowScope, and that scope is passed on
                    // so the shared content can use row modifiers.
                    FooterComposables.footerButtonLambda(this)
                }
            }
        }
    }
}
