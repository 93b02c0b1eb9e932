/*
 * Emits one table row's numeric cells for a ClassificationItem in a fixed order: points, played,
 * won, drawn, lost, then goal difference. Each cell gets the same height and is tagged with the
 * item and team id.
 */
package classification

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.classification.ClassificationItem
import theme.LocalTypography

@Composable
fun ClassificationTableCell(
    item: ClassificationItem,
    height: Dp,
    modifier: Modifier,
    teamId: String
) {
    // Only the points cell sets a style, title50 from LocalTypography, which sets it apart from
    // the plain counts after it.
    TableCell(
        text = item.points.toString(),
        style = LocalTypography.current.title50,
        modifier = modifier.height(height),
        item = item,
        teamId = teamId
    )
    // The cells are emitted as siblings with no container of their own, so the caller's layout
    // scope places them.
    TableCell(text = item.played.toString(), modifier = modifier.height(height), item = item, teamId = teamId)
    TableCell(text = item.won.toString(), modifier = modifier.height(height), item = item, teamId = teamId)
    TableCell(text = item.drawn.toString(), modifier = modifier.height(height), item = item, teamId = teamId)
    TableCell(text = item.lost.toString(), modifier = modifier.height(height), item = item, teamId = teamId)
    TableCell(text = (item.goalDifference).toString(), modifier = modifier.height(height), item = item, teamId = teamId)
}
