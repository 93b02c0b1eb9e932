/*
 * Shows sponsor logos in centered rows of up to four, pinned to the bottom of the screen.
 * showSponsorList cuts the list into chunks of four and passes each chunk to showSponsorRow, which
 * gives every logo a fixed slot.
 */
package app.splash.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.fenbevik.loadImage
import theme.Theme
import kotlin.math.min

@Composable
fun showSponsorList(sponsorList: List<String>) {

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Column(Modifier, verticalArrangement = Arrangement.Top) {
            // Rows of up to four sponsors, at most four rows
            for (i in sponsorList.indices step 4) {
                // i takes the values 0, 4, 8, 12, 16 and so on, so only the first four chunks (16
                // logos) are drawn; with 18 sponsors the chunk starting at 16 is skipped and the
                // last two are dropped.
                if (i < 16) {
                    val lastPosition = i + 4
                    // min clamps the final chunk, so with 10 sponsors i=8 gives subList(8, 10).
                    showSponsorRow(sponsorList.subList(i, min(lastPosition, sponsorList.size)))
                    // A spacer follows every row, the last one included, which leaves a gap below
                    // the bottom row.
                    Spacer(modifier = Modifier.height(Theme.spacings.size40))
                }
            }
        }
    }
}

@Composable
fun showSponsorRow(sponsorList: List<String>) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        sponsorList.forEach {
            // Equal min and max fix each slot at one fifth of the screen width using integer
            // division, for example 412 / 5 = 82dp, so a full row of four fills four fifths of the
            // width.
            Box(
                modifier = Modifier
                    .widthIn(
                        min = (LocalConfiguration.current.screenWidthDp / 5).dp,
                        max = (LocalConfiguration.current.screenWidthDp / 5).dp
                    )
                    .padding(horizontal = Theme.spacings.size20),
                contentAlignment = Alignment.Center
            ) {
                // Fit scales each logo to a 36dp height while keeping its aspect ratio inside the
                // slot.
                loadImage(it ?: "", Modifier.height(36.dp), ContentScale.Fit)
            }
        }
    }
}
