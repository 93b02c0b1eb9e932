/*
 * Lays out a centred bottom-sheet body with a title, a description and two full-width 60 dp
 * buttons. The texts come from string resources through the composition's LocalContext. The scope,
 * sheet state and Context given at construction go only into the two click handlers,
 * AdsPrivacyLauncher and HideSheetLauncher.
 */
package app.consents.ui

import theme.defaultContentColor
import theme.LocalColors
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lfp.rac.R
import kotlinx.coroutines.CoroutineScope
import theme.getColors
import theme.getSpacings
import theme.getTypography

class ConsentsSheetContent(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val context: Context
) {
    /**
     * Takes the ColumnScope of the enclosing sheet as a parameter and runs the layout with that
     * scope as its receiver.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) = with(columnScope) {
        // Arrangement.Center centres the children vertically only when the column has spare
        // height, and horizontally every child is centred.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(getSpacings().content),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title uses the title typography and centred alignment, so text that wraps stays
            // symmetric.
            Text(
                text = LocalContext.current.getString(R.string.consents_att_error_adjust_title),
                color = defaultContentColor(),
                textAlign = TextAlign.Center,
                style = getTypography().title
            )
            // The description gets small padding on all sides, which separates it from the title
            // above and the buttons below.
            Text(
                text = LocalContext.current.getString(R.string.consents_att_error_adjust_desc),
                modifier = Modifier
                    .padding(getSpacings().small),
                color = defaultContentColor(),
                textAlign = TextAlign.Center,
                style = getTypography().body
            )
            // A new AdsPrivacyLauncher is built on each recomposition, and it gets the
            // constructor's context, not LocalContext. The two buttons differ only in their click
            // handler, background colour and content.
            Button(
                onClick = AdsPrivacyLauncher(scope, sheetState, context),
                modifier = Modifier
                    .padding(vertical = getSpacings().verticalPadding, horizontal = getSpacings().horizontalPadding)
                    .fillMaxWidth()
                    .height(60.dp),
                colors = ButtonDefaults.buttonColors(
                    // Background colour of the adjust button
                    backgroundColor = LocalColors.current.colors.primary(),
                    contentColor = getColors().button.content
                ),
                content = adjustSettingsButtonLambda
            )
            // This button uses the theme's button background instead of the primary colour used by
            // the first button.
            Button(
                onClick = HideSheetLauncher(sheetState, scope),
                modifier = Modifier
                    .padding(vertical = getSpacings().verticalPadding, horizontal = getSpacings().horizontalPadding)
                    .fillMaxWidth()
                    .height(60.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = getColors().button.background,
                    contentColor = getColors().button.content
                ),
                content = cancelAdjustButtonLambda
            )
        }
    }
}
