/*
 * Wraps screen content in a modal bottom sheet that offers four reaction buttons for one entity
 * id. Each button gets a handler built from the same view model, id, coroutine scope and sheet
 * state. ChampionReactionAction is one such handler: it records its reaction and hides the sheet.
 * The caller owns the sheet state and decides when the sheet opens.
 */
package reactions3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import com.weldaria.maker.common.components.reactions.ReactionsViewModel
import com.weldaria.maker.common.components.reactions.ButtonWithIcon
import theme.getColors
import theme.getObjectStyle

/**
 * ModalBottomSheetLayout and its state belong to the experimental Material API, hence the opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ReactionsModalBottomSheet(
    reactionsViewModel: ReactionsViewModel,
    bottomSheetState: ModalBottomSheetState,
    id: String,
    content: @Composable () -> Unit
) {
    // This scope is tied to the composition: handlers launch sheet animations in it, and it is
    // cancelled when the composable leaves.
    val scope = rememberCoroutineScope()
    val defaultCornerSize = getObjectStyle().corners.medium
    // Only the top corners are rounded, so the sheet sits flush with the bottom edge of the
    // screen.
    val shape = RoundedCornerShape(
        topStart = defaultCornerSize,
        topEnd = defaultCornerSize,
        bottomEnd = 0.dp,
        bottomStart = 0.dp
    )
    val modalBottomSheetBackgroundColor = getColors().overlay().scrim()
    // Despite its name, this is the theme background colour, and it is passed below as the sheet's
    // background.
    val text = getColors().background
    // The inner Box clips its own 16dp top corners and paints white over the sheet background, at
    // a fixed height of 150dp.
    ModalBottomSheetLayout(sheetContent = {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .height(150.dp)
                .fillMaxWidth()
                .background(Color.White),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 12.dp, vertical = 12.dp),
                Arrangement.Top
            ) {
                Text(
                    text = "Add reaction",
                    style = MaterialTheme.typography.h5,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // SpaceBetween spreads the four 40dp buttons across the full width, with the first
                // and last at the edges.
                Row(
                    Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each handler is a new object on every recomposition, built from the same
                    // four arguments.
                    ButtonWithIcon(
                        CelebrationReactionClick(reactionsViewModel, id, scope, bottomSheetState),
                        R.drawable.ic_celebration,
                        40.dp
                    )
                    ButtonWithIcon(
                        SadReactionClick(reactionsViewModel, id, scope, bottomSheetState),
                        R.drawable.ic_sad,
                        40.dp
                    )
                    ButtonWithIcon(
                        SurpriseReactionClick(reactionsViewModel, id, scope, bottomSheetState),
                        R.drawable.ic_omg,
                        size = 40.dp
                    )
                    ButtonWithIcon(
                        ChampionReactionAction(reactionsViewModel, id, scope, bottomSheetState),
                        R.drawable.ic_champion,
                        size = 40.dp
                    )
                }
            }
        }
    }, content = {
        content()
    }, sheetState = bottomSheetState, sheetShape = shape, sheetBackgroundColor = text, scrimColor = modalBottomSheetBackgroundColor)
}
