/*
 * Draws sponsor images in a centered column with one row per entry of the list and one image per
 * sponsor in that entry. Each image loads from the sponsor's image URL, and tapping it passes the
 * sponsor's link to onClickSponsor.
 */
package app.more

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.model.SettingsItem
import theme.LocalSpacings

@Composable
fun drawSponsors (
    list: List<SettingsItem?>?,
    onClickSponsor: (url: String) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = LocalSpacings.current.size50),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Every entry gets a Row, even a null one; a null entry or a null sponsors list leaves its
        // row empty, and a null list draws an empty column.
        list?.forEach { dataIt ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                dataIt?.sponsors?.forEach { item ->
                    app.fenbevik.loadImage(
                        url = item.image?.url ?: "",
                        // A lone sponsor is capped at a third of the screen width; several share the row by weight
                        modifier = if (dataIt?.sponsors?.size == 1) {
                            // The cap uses integer division, so a 360dp-wide screen gives 120dp
                            // and a 400dp-wide one gives 133dp.
                            Modifier
                                .padding(all = LocalSpacings.current.size30)
                                .widthIn(max = (LocalConfiguration.current.screenWidthDp / 3).dp)
                                .fillMaxWidth()
                                .clickable {
                                    // A sponsor whose link is null can still be tapped, but the
                                    // tap does nothing.
                                    item.link?.let { onClickSponsor(it) }
                                }
                        } else {
                            // Each image in the row gets the same weight, equal to the sponsor
                            // count, so the images split the row evenly: three sponsors each get
                            // weight 3 and a third of the width.
                            Modifier
                                .padding(all = LocalSpacings.current.size30)
                                .weight(dataIt?.sponsors?.size?.toFloat() ?: 1f)
                                .fillMaxWidth()
                                .clickable {
                                    item.link?.let { onClickSponsor(it) }
                                }
                        },
                        contentScale = ContentScale.FillWidth
                    )
                }
            }
        }
    }
}
