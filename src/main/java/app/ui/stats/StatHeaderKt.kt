/*
 * Draws a padded row with the home team's shield and short name on the left and the away team's
 * name and shield on the right, all centred vertically. Both images are 24dp, fit-scaled and use
 * getPlaceholderShieldByTheme as placeholder, and both names use defaultContentColor.
 */
package app.ui.stats

import theme.defaultContentColor
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.data.model.TeamMatch
import app.fenbevik.getPlaceholderShieldByTheme
import app.fenbevik.loadImage

@Composable
fun StatHeader(teamHome: TeamMatch, teamAway: TeamMatch) {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        loadImage(
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.Fit,
            url = teamHome.getSmallImageUrl(),
            placeholder = getPlaceholderShieldByTheme()
        )
        // The 14dp start padding keeps the name apart from the home shield; the away name mirrors
        // this with end padding.
        Text(
            modifier = Modifier.padding(start = 14.dp),
            text = teamHome.shortName,
            color = defaultContentColor()
        )
        // The weighted spacer takes all the width left over, which pushes the away name and shield
        // to the row's end whatever the name lengths.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            modifier = Modifier.padding(end = 14.dp),
            text = teamAway.shortName,
            color = defaultContentColor()
        )
        loadImage(
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.Fit,
            url = teamAway.getSmallImageUrl(),
            placeholder = getPlaceholderShieldByTheme()
        )
    }
}
