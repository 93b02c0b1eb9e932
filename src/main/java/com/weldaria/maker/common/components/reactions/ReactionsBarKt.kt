/*
 * Draws a bar of reaction chips for the item named by id, using a ReactionsViewModel. ReactionsBar
 * starts two loads in the view model's scope once, then on each composition reads reactionsState
 * and the selected reaction. When the result is a success with non-null data, it lays out one
 * counter chip per nonzero count, followed by an add button that runs ReactionsBarSheetCoroutine
 * on the caller's coroutine scope. The view model's isGuest flag is shared state: while it is true
 * a login warning dialog is shown, and dismissing the dialog clears it.
 */
package com.weldaria.maker.common.components.reactions

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.weldaria.maker.common.R
import theme.Theme
import app.config2.Config
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.result.Result
import reactions3.ReactionLoginWarning

/**
 * Plain icon button with no counter or border; the image is drawn at exactly size, whatever the
 * button's own touch area is.
 */
@Composable
fun ButtonWithIcon(onClick: () -> Unit, iconRes: Int, size: Dp) {
    IconButton(onClick = onClick) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = "mas",
            modifier = Modifier.size(size)
        )
    }
}

/**
 * Pill-shaped chip that shows one reaction icon and its count; selectedReaction only changes the
 * border, and the whole box is the click target.
 */
@Composable
fun ButtonWithIconAndCounter(
    onClick: () -> Unit,
    iconRes: Int,
    size: Dp,
    count: Int,
    selectedReaction: Boolean
) {
    // A selected chip gets a 2dp border in the chip background colour, an unselected one a 1dp
    // divider-coloured border, so selection is visible without changing the layout.
    val borderWidth = (if (selectedReaction) 2 else 1).dp
    val borderColor = if (selectedReaction) Theme.colors.chip.background else Theme.colors.dimension.dividerColor

    // The chip is 40dp tall and 67 to 80dp wide; after 12dp padding on each side, 43 to 56dp
    // remain for content, so a 24dp icon plus 6dp spacing leaves 13 to 26dp for the count text.
    Box(
        modifier = Modifier
            .clickable(onClick = onClick)
            .border(
                width = borderWidth,
                color = borderColor,
                shape = RoundedCornerShape(size = 48.dp)
            )
            .height(40.dp)
            .widthIn(min = 67.dp, max = 80.dp)
            .background(
                color = Theme.colors.background,
                shape = RoundedCornerShape(size = 48.dp)
            )
            .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp)

            ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.Start),
        ) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = "mas",
                modifier = Modifier.size(size)
            )
            // The count is shown as a plain integer with no abbreviation, so large counts have to
            // fit in the width left beside the icon.
            Text(
                text = "${count}",
                style = Theme.typography.bodyStyle,
                color = Theme.colors.text.primary,
            )
        }
    }
}


/**
 * Shown in place of chips when there is nothing to display; it takes its text from the
 * title_reactions string resource.
 */
@Composable
fun DisplayEmptyReactions() {
    val titleReactions = stringResource(id = R.string.title_reactions)
    Text(
        titleReactions,
        style = Theme.typography.bodyStyle,
        color = Theme.colors.text.primary
    )
}

/**
 * Wraps ReactionLoginWarning in an AlertDialog, passing on the view model, config and login
 * callback; all of the dialog's buttons come from that call.
 */
@Composable
fun LoginWarningDialog(
    reactionsViewModel: ReactionsViewModel,
    config: Config,
    onLoginClick: () -> Unit
) {
    // Dismissing sets isGuest to false, and ReactionsBar shows this dialog only while isGuest is
    // true, so this is what removes it.
    AlertDialog(
        onDismissRequest = {
            reactionsViewModel.isGuest.value = false
        },
        buttons = {
            ReactionLoginWarning(reactionsViewModel, config, onLoginClick)
        }
    )
}

/**
 * The model defaults to the Hilt-provided ReactionsViewModel; coroutineScope and bottomSheetState
 * are used only by the add button, and id is passed to every load and reaction action.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
@SuppressLint("StateFlowValueCalledInComposition")
fun ReactionsBar(
    model: ReactionsViewModel = hiltViewModel(),
    coroutineScope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState,
    onLoginClick: () -> Unit,
    id: String
) {
    // The Unit key runs this block once when ReactionsBar enters composition, so a later change of
    // id does not restart the loads. The jobs run in viewModelScope, not the effect's scope, so
    // they keep running after the bar leaves composition.
    LaunchedEffect(Unit) {
        // The two launches run concurrently, so neither load waits for the other.
        model.viewModelScope.launch {
            GetReactionsCoroutine(model, id)()
        }
        model.viewModelScope.launch {
            getUserReactions(model, id)
        }
    }
    // Read on every composition; the bar draws whatever state the view model holds at that moment.
    val reactionsState = model.reactionsState.value
    // Compared below against the strings "sad", "celebration", "champions" and "surprise"; an
    // empty value means no reaction is selected.
    val selectedReaction = model.getSelectedReaction()

    // Only Result.Success with non-null data draws anything; on a failure, or on a success with
    // null data, the bar is empty.
    when (val reactions = reactionsState.reactions) {
        is Result.Success -> {
            val data = reactions.data
            if (data != null)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The weight gives the FlowRow all the width left after the 40dp add button,
                    // and chips that don't fit wrap onto further lines, 10dp apart.
                    Box(modifier = Modifier.weight(1f)) {
                        FlowRow(
                            modifier = Modifier.fillMaxWidth(),
                            mainAxisSpacing = 10.dp,
                            crossAxisAlignment = FlowCrossAxisAlignment.Center
                        ) {
                            // Mostrar el título de reacciones si no hay reacciones y no existe ninguna selección
                            if (data.sad == 0 && data.surprise == 0 && data.celebration == 0 && data.champions == 0 && selectedReaction.isEmpty()) {
                                // If all four counts are zero but a reaction is selected, neither
                                // this title nor any chip appears, and only the add button is
                                // left.
                                DisplayEmptyReactions()
                            }

                            // Chips appear in a fixed order, sad, celebration, champions,
                            // surprise, whatever the counts; a count of zero hides its chip. For
                            // example, sad = 0 and champions = 3 shows only the champions chip.
                            if (data.sad > 0) {
                                // SadReactionAction(model, id) is evaluated while composing and
                                // its result is passed as the click handler; the other three chips
                                // follow the same pattern with their own action factory.
                                ButtonWithIconAndCounter(
                                    onClick = SadReactionAction(model, id),
                                    iconRes = R.drawable.ic_sad,
                                    size = 24.dp,
                                    count = data.sad,
                                    selectedReaction = selectedReaction == "sad"
                                )
                            }

                            if (data.celebration > 0) {
                                ButtonWithIconAndCounter(
                                    onClick = CelebrationReactionAction(model, id),
                                    iconRes = R.drawable.ic_celebration,
                                    size = 24.dp,
                                    count = data.celebration,
                                    selectedReaction = selectedReaction == "celebration"
                                )
                            }

                            if (data.champions > 0) {
                                ButtonWithIconAndCounter(
                                    onClick = ChampionsReactionAction(model, id),
                                    iconRes = R.drawable.ic_champion,
                                    size = 24.dp,
                                    count = data.champions,
                                    selectedReaction = selectedReaction == "champions"
                                )
                            }

                            if (data.surprise > 0) {
                                ButtonWithIconAndCounter(
                                    onClick = SurpriseReactionAction(model, id),
                                    iconRes = R.drawable.ic_omg,
                                    size = 24.dp,
                                    count = data.surprise,
                                    selectedReaction = selectedReaction == "surprise"
                                )
                            }
                        }
                    }
                    // The round 40dp add button always follows the chips, even when no chip is
                    // shown.
                    IconButton(
                        onClick = {
                            coroutineScope.launch {
                                // Runs on the caller's scope, not viewModelScope, with the
                                // ReactionsBarSheetCoroutine instance invoked right after it is
                                // built.
                                ReactionsBarSheetCoroutine(model, bottomSheetState)()
                            }
                        },
                        modifier = Modifier
                            .shadow(
                                elevation = 4.dp,
                                ambientColor = Theme.colors.dimension.dividerColor,
                                spotColor = Color(0x40DADADA)
                            )
                            .border(
                                width = 1.dp,
                                color = Theme.colors.dimension.dividerColor,
                                shape = RoundedCornerShape(size = 48.dp)
                            )
                            .width(40.dp)
                            .height(40.dp)
                            .background(
                                color = Theme.colors.background,
                                shape = RoundedCornerShape(size = 48.dp)
                            )
                            .padding(start = 6.dp, top = 6.dp, end = 6.dp, bottom = 6.dp)
                    ) {
                        Icon(imageVector = Icons.Filled.Add, contentDescription = null)
                    }
                }
        }

        is Result.Failure -> {
            // The error is read but not shown, so a failed load leaves the bar empty.
            val error = reactions.error
            //TODO Error Handling reactions
        }
    }
    // Checked after the reaction result, so the dialog can appear whether the load succeeded or
    // failed.
    if (model.isGuest.value) {
        LoginWarningDialog(
            model,
            model.session.config,
            onLoginClick
        )
    }
}
