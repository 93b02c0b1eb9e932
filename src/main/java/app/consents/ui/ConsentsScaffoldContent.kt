/*
 * Holds the drawer's state and callbacks from construction and, when invoked inside a composition,
 * passes them straight to ConsentsProfileDrawer.
 */
package app.consents.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import com.weldaria.maker.core.ui.profile.ui.consents.ConsentsProfileDrawer

class ConsentsScaffoldContent(
    private val scaffoldState: ScaffoldState,
    private val sheetEnabled: Boolean,
    private val scaffoldVisible: Boolean,
    private val onSheetOpen: () -> Unit,
    private val onSheetClose: () -> Unit,
    private val sheetState: ModalBottomSheetState
) {
    @Composable
    operator fun invoke() {
        // The parameters are renamed on the way through: sheetEnabled becomes showFanMeConsents
        // and scaffoldVisible becomes showGuestConsents. onSheetOpen becomes the home click and
        // onSheetClose the edit-profile click.
        ConsentsProfileDrawer(
            scaffoldState = scaffoldState,
            showFanMeConsents = sheetEnabled,
            showGuestConsents = scaffoldVisible,
            onClickToHome = onSheetOpen,
            onClickToEditProfile = onSheetClose,
            modalBottomSheetState = sheetState
        )
    }
}
