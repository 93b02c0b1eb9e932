/*
 * Draws the teams as a lazy column of rows, each with a shield image and the name, plus a check
 * mark on the row whose id equals selectedTeamID. A tap writes the id into selectedTeamID, sets
 * canContinue to true and only then calls onSelectedTeam, so the callback runs after both states
 * are updated.
 */
package app.teams

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.squad.Team
import coil.compose.AsyncImage
import com.lfp.rac.R
import theme.getColors
import theme.getSpacings
import theme.getTypography

/**
 * Selectable list of teams (shield and name). Tapping a row, when enableAction is set, stores the
 * team id in selectedTeamID, allows continuing and reports the id through onSelectedTeam.
 */
@Composable
fun TeamsList(
    list: List<Team>,
    selectedTeamID: MutableState<String>?,
    canContinue: MutableState<Boolean>,
    paddingValues: PaddingValues,
    enableAction: Boolean,
    onSelectedTeam: (String) -> Unit,
) {
    LazyColumn(contentPadding = paddingValues) {
        items(list.size) { index ->
            val team = list[index]
            // With a null selectedTeamID no row counts as selected, yet taps still enable
            // continuing and report the id.
            val selected = selectedTeamID?.value == team.id
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(if (selected) getColors().surface.backgroundActive() else getColors().background)
                    .clickable(enabled = enableAction) {
                        // When enableAction is false the rows ignore taps entirely, so none of
                        // these three steps run.
                        selectedTeamID?.value = team.id
                        // The list only ever sets canContinue to true; clearing it is up to the
                        // caller.
                        canContinue.value = true
                        onSelectedTeam(team.id)
                    }
                    .padding(horizontal = getSpacings().medium, vertical = getSpacings().small),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // shieldUrl is used when it is non-null, otherwise shield is tried. The light
                // placeholder shows while loading and also on failure.
                AsyncImage(
                    model = team.shieldUrl ?: team.shield,
                    contentDescription = team.name,
                    placeholder = painterResource(R.drawable.placeholder_shield_light),
                    error = painterResource(R.drawable.placeholder_shield_light),
                    modifier = Modifier.size(40.dp),
                )
                // weight(1f) gives the name the remaining width, which pushes the check mark to
                // the row's end.
                Text(
                    text = team.name,
                    modifier = Modifier.padding(start = getSpacings().small).weight(1f),
                    color = getColors().text.primary,
                    style = getTypography().body,
                )
                // The check icon is tinted with the accent colour and appears only on the selected
                // row.
                if (selected) {
                    Image(
                        painter = painterResource(R.drawable.ic_check),
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(getColors().accentColor),
                    )
                }
            }
        }
    }
}
