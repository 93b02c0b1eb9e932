/*
 * Fills a lazy list with one header item, then for each group a title row followed by one row per
 * player. Every player row gets the same selection callback, which toggles the shared selectedId
 * and isSelected holders and then forwards the tapped id to onSelect. Both holders are nullable:
 * when they are null the state writes are skipped, but onSelect is still called.
 */
package ui.onboarding.favplayer

import theme.defaultContentColor
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.squad.Player as Player2
import com.lfp.rac.R
import theme.getSpacings
import theme.getTypography

/**
 * Implementing the function type lets an instance be passed wherever a function taking a
 * LazyListScope is expected, with its data fixed at construction.
 */
class FavPlayerListBuilder(
    private val playersByGroup: Map<String, List<Player2>>,
    private val showSettingsHint: Boolean,
    private val selectedId: MutableState<String>?,
    private val isSelected: MutableState<Boolean>?,
    private val onSelect: (id: String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // The title and the optional settings hint share one item, so they always scroll
            // together as a single row.
            item {
                Text(
                    stringResource(R.string.choose_favourite_player),
                    modifier = Modifier.padding(getSpacings().medium),
                    color = defaultContentColor(),
                    style = getTypography().body
                )
                if (showSettingsHint) {
                    Text(
                        stringResource(R.string.change_settings),
                        modifier = Modifier.padding(getSpacings().medium),
                        style = getTypography().body,
                        color = defaultContentColor()
                    )
                }
            }
            // Groups appear in the map's iteration order. Each group adds one title item plus
            // players.size rows, so 2 groups of 3 players give 1 + 2 × (1 + 3) = 9 items.
            playersByGroup.forEach { (team, players) ->
                item {
                    Text(
                        text = team,
                        modifier = Modifier.fillMaxWidth()
                            .padding(start = getSpacings().small, top = 0.dp, end = 0.dp, bottom = 0.dp),
                        color = defaultContentColor(),
                        style = getTypography().subtitle
                    )
                }
                // No key is supplied, so rows are identified only by their index within the
                // group's list.
                items(players.size) { index ->
                    val player = players[index]
                    // The lambda is rebuilt only when one of the three referenced objects changes.
                    // Because all three come from the constructor, recompositions under the same
                    // builder reuse it.
                    val onPlayerSelected = remember(selectedId, isSelected, onSelect) {
                        { id: String ->
                            // Tapping the already selected player clears the selection
                            if (selectedId?.value == id) {
                                isSelected?.value = false
                                selectedId?.value = ""
                            } else {
                                isSelected?.value = true
                                selectedId?.value = id
                            }
                            // onSelect runs on both select and deselect with the tapped id. It
                            // runs after the state writes, so the callback already sees the
                            // updated values.
                            onSelect(id)
                        }
                    }
                    // Every row receives the same selectedId holder, so a change made by one row's
                    // tap is visible to all rows.
                    FavPlayerItemDrawer(player, selectedId, onPlayerSelected)
                }
            }
        }
    }
}
