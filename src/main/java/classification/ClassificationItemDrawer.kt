/*
 * Renders one team's row in a classification table: a league-colour stripe, the position with a
 * movement arrow, the team shield, the team name and a trailing group drawn by
 * ClassificationTableCell. The teamId passed to ClassificationItemDrawer flows through
 * ClassificationTable into each cell. When it equals the item's team id, the row switches to the
 * active background and text colours. Colours are read from ClassificationColorProvider.current
 * and forced with !!, so a null colour there throws at composition.
 */
package classification

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.buttons.hexToColor
import app.classification.ClassificationItem
import app.fenbevik.getPlaceholderShieldByTheme
import app.fenbevik.loadImage
import app.data.model.TeamMatch as TeamInfo
import com.weldaria.maker.common.R
import theme.colors
import theme.typography
import theme.classification.ClassificationColorProvider

/**
 * Shows a single item drawer in the classification table.
 *
 * @param item The [ClassificationItem] to be displayed.
 * @param rowHeight The height of each row in the table.
 * @param teamId The id of the team whose row is highlighted.
 * @param onClick callback for a click on the row, receiving the team id and name.
 */
@Composable
fun ClassificationItemDrawer(
    item: ClassificationItem,
    rowHeight: Dp,
    teamId: String,
    onClick: ((teamId: String, teamName: String) -> Unit)? = null
) {
    // Forwards every argument unchanged. With a null onClick the row is still clickable, but a
    // click does nothing.
    ClassificationTable(item, rowHeight, teamId, onClick)
}


/**
 * Row weights are 0.02 stripe, 0.3 position, 0.5 icon, 1.3 name and 0.5 trailing, 2.62 in total.
 * The name therefore gets about half the width (1.3 / 2.62 ≈ 0.50) and the stripe under 1%.
 */
@Composable
fun ClassificationTable(item: ClassificationItem, rowHeight: Dp, teamId: String, onClick: ((teamId: String, teamName: String) -> Unit)?) {
    val modifier = Modifier
        .fillMaxWidth()

    // Chooses the active header background only for the matching team. The !! throws
    // NullPointerException if the chosen provider colour is null.
    val backgroundColor = (if (item.team.id == teamId) ClassificationColorProvider.current.headerActiveBackgroundColor
    else ClassificationColorProvider.current.headerBackgroundColor)!!

    Row(modifier = modifier
        .background(backgroundColor)
        .clickable {
            // Reports the row's own team id and name, not the highlighted teamId parameter.
            onClick?.invoke(item.team.id, item.team.name)
        },
        horizontalArrangement = Arrangement.Start) {

        TableCellColorClassificationLeague(
            modifier = Modifier.weight(0.02f).height(rowHeight),
            item
        )
        TableCellPosition(
            text = item.position.toString(),
            modifier = Modifier.weight(0.3f).padding(start = 4.dp),
            rowHeight = rowHeight,
            item = item,
            teamId = teamId
        )
        TableCellIcon(
            team = item.team,
            modifier = Modifier.weight(0.5f).height(rowHeight)
        )
        // The team name is start-aligned and, through TableCell, cut to one ellipsized line.
        TableCell(
            text = item.team.name,
            modifier = Modifier.weight(1.3f).height(rowHeight),
            item = item,
            teamId = teamId,
            textAlign = TextAlign.Start,
            alignment = Alignment.CenterStart
        )
        ClassificationTableCell(
            item = item,
            height = rowHeight,
            modifier = Modifier.weight(0.5f),
            teamId = teamId
        )
    }
}

/**
 * Fills the full height so contentAlignment can place the text vertically. The text colour follows
 * the same team-id match as the row background.
 */
@Composable
fun TableCell(
    text: String,
    style: TextStyle = typography.body10,
    modifier: Modifier,
    item: ClassificationItem,
    teamId: String,
    textAlign: TextAlign = TextAlign.Center,
    alignment: Alignment = Alignment.Center
) {
    Box(
        modifier = modifier
            .fillMaxHeight(),
        contentAlignment = alignment
    ) {
        Text(
            text = text,
            color = (if (item.team.id == teamId)
                ClassificationColorProvider.current.activeTextColor
            else ClassificationColorProvider.current.textColor)!!,
            textAlign =  textAlign,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style
        )
    }
}

@Composable
fun TableCellColorClassificationLeague(modifier: Modifier, item: ClassificationItem) {
    // hexToColor can yield null; such a caption is drawn as a transparent stripe.
    val color = item.caption.color.hexToColor()
    Box(
       modifier = modifier
           .background(color ?: Color.Transparent),
    )
}

@Composable
fun TableCellIcon(team: TeamInfo, modifier: Modifier = Modifier) {
    val iconUrl = team.shield
    // The placeholder depends on the current theme and is shown by loadImage in place of the
    // shield image.
    val placeHolder = getPlaceholderShieldByTheme()
    // The 8dp top and bottom padding shrinks the shield inside the row height, and
    // ContentScale.Fit keeps its aspect ratio.
    loadImage(url = iconUrl, modifier.padding(top = 8.dp, bottom = 8.dp), ContentScale.Fit, placeHolder)
}

/**
 * A smaller position number ranks higher, so previousPosition greater than position means the team
 * moved up. For example, 5 then 3 draws an up arrow above the number, 3 then 5 draws a down arrow
 * below it, and equal values draw no arrow.
 */
@Composable
fun TableCellPosition(
    text: String,
    modifier: Modifier,
    rowHeight: Dp,
    item: ClassificationItem,
    teamId: String
) {

    Column(
        modifier = modifier
            .height(rowHeight)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally) {
        // The up arrow (weight 0.5) and the number (weight 1) split the column height 1:2 in this
        // case.
        if (item.previousPosition > item.position) {
            Image(painter = painterResource(R.drawable.ic_arrow_up),
                "up ranking",
                modifier = Modifier.weight(0.5f).padding(top = 8.dp),
                contentScale = ContentScale.None,
                colorFilter = ColorFilter.tint(colors.borders.primary))
        }

        // Top padding depends on movement: 12dp with a down arrow below, 0dp with an up arrow
        // above, and 14dp when unchanged.
        Text(
            text = text,
            modifier = if (item.previousPosition < item.position) Modifier.padding(top = 12.dp).fillMaxWidth()
            else if (item.previousPosition > item.position) Modifier.padding(top = 0.dp).fillMaxWidth().weight(1f) else Modifier.padding(top = 14.dp).fillMaxWidth(),
            color = (if (item.team.id == teamId)
                ClassificationColorProvider.current.activeTextColor
            else ClassificationColorProvider.current.textColor)!!,
            textAlign =  TextAlign.Center,
            style = typography.body10
        )
        // The down arrow has no weight, so it takes only its drawable size under the padded
        // number.
        if (item.previousPosition < item.position) {
            Image(painter = painterResource(R.drawable.ic_arrow_down),
                "down ranking",
                modifier = Modifier.padding(bottom = 8.dp),
                contentScale = ContentScale.None,
                colorFilter = ColorFilter.tint(colors.borders.primary))
        }
    }
}
