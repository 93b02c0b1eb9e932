/*
 * Shows an onboarding welcome screen that fades in about one second after it first enters
 * composition. welcomeDrawer holds a remembered visibility flag and sets it from a launched
 * coroutine. AnimatedVisibility then reveals a scrollable column with a network image above a
 * card. The card holds the welcome subtitle, the description and one benefitItem row per benefit.
 * Theme helpers supply spacing, colors, typography and the card corner radius at each point of
 * use.
 */
package app.onboarding2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.onboarding3.Welcome
import theme.defaultContentColor as primaryTextColor
import image.NetworkImage
import kotlinx.coroutines.delay
import theme.secondaryContentColor as secondaryTextColor
import app.fenbevik.getPlaceholderShieldByTheme
import theme.getColors
import theme.getObjectStyle
import theme.getSpacings
import theme.getTypography
import kotlin.time.Duration.Companion.seconds

/**
 * Draws one benefit as a check icon followed by caption text. The row has medium start and end
 * padding, small bottom padding and no top padding, so stacked items are spaced only by their
 * bottom gaps.
 */
@Composable
fun benefitItem(text: String) {
    Row(
        modifier = Modifier
            .padding(getSpacings().medium, 0.dp, getSpacings().medium, getSpacings().small),
        verticalAlignment = Alignment.CenterVertically
        ) {
        // The icon is held to 12dp wide so it stays small beside caption text; its tint comes from
        // the theme icon colors.
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = "Check",
            modifier = Modifier.width(12.dp),
            tint = getColors().icon.tint
        )
        // The small start padding puts a gap between the icon and the text; no other side of the
        // text is padded.
        Text(
            text = text,
            modifier = Modifier
                .padding(getSpacings().small, 0.dp, 0.dp, 0.dp),
            color = primaryTextColor(),
            textAlign = TextAlign.Start,
            style = getTypography().caption
        )
    }
}
/**
 * Null subtitle, description or benefit entries fall back to empty text rather than failing.
 * paddingValues is applied inside the scroll container, so that spacing scrolls along with the
 * content.
 */
@Composable
fun welcomeDrawer(imageUrl: String, welcome: Welcome, paddingValues: PaddingValues) {
    // remember keeps the flag across recompositions; it starts false, so the first frames draw
    // nothing.
    var visible by remember {
        mutableStateOf(false)
    }

    // Shows the content after a short delay
    LaunchedEffect(Unit) {
        // The loop body runs exactly once. It waits one second, sets the flag to true, and the
        // condition then ends the loop. If the composable leaves composition during the delay, the
        // coroutine is cancelled and the flag stays false.
        while(!visible) {
            delay(1.seconds)
            visible = true
        }
    }
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {

        // The Box fills the whole space and paints the theme background, so the color covers the
        // screen even when the content is shorter.
        Box(
            Modifier
                .fillMaxSize()
                .background(getColors().background)
        ) {
            // verticalScroll comes before fillMaxSize and padding, so the column can grow past the
            // screen height and be scrolled.
            Column(
                Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize()
                    .padding(paddingValues),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The same theme-chosen shield painter is passed in both painter positions. The
                // width and the top and bottom padding come from the theme spacing sizes.
                NetworkImage(
                    imageUrl,
                    "",
                    Modifier
                        .width(getSpacings().size70)
                        .padding(top = getSpacings().size60, bottom = getSpacings().size50)
                        .align(Alignment.CenterHorizontally),
                    painterResource(getPlaceholderShieldByTheme()),
                    painterResource(getPlaceholderShieldByTheme()),
                )

                // Large horizontal and bottom padding inset the card from the screen edges and the
                // scroll end.
                Card(
                    modifier = Modifier
                        .padding(horizontal = getSpacings().large)
                        .padding(bottom = getSpacings().large)
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(getObjectStyle().card.cornerRadius),
                    backgroundColor = getColors().content.background
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,

                        ) {
                        Text(
                            text = welcome.subtitle ?: "",
                            modifier = Modifier
                                .padding(
                                    start = getSpacings().medium,
                                    top = getSpacings().medium,
                                    end = getSpacings().medium,
                                    bottom = 0.dp
                                ),
                            color = primaryTextColor(),
                            textAlign = TextAlign.Start,
                            style = getTypography().title
                        )
                        Text(
                            text = welcome.description ?: "",
                            modifier = Modifier
                                .padding(
                                    start = getSpacings().medium,
                                    top = getSpacings().medium,
                                    end = getSpacings().medium,
                                    bottom = getSpacings().medium
                                ),
                            color = secondaryTextColor(),
                            textAlign = TextAlign.Start,
                            style = getTypography().body
                        )

                    // A null benefits list adds no rows. A null entry still draws a row with a
                    // check icon and empty text.
                    welcome.benefits?.forEach{benefitItem(it ?: "")}
                }
            }
        }
    }
}
}
