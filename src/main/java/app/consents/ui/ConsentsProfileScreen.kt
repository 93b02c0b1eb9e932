/*
 * Renders the consents screen either inside a full-screen dialog or inline, depending on
 * showDialog, and both paths show the same DisplayConsents content. DisplayConsents puts a back
 * top bar over a modal bottom sheet layout. The sheet and the body behind it are built from helper
 * objects that share one sheet state and coroutine scope.
 */
package app.consents.ui

import android.annotation.SuppressLint
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy
import app.ui.topbar.BackTopBar
import com.lfp.rac.R.string as StringsR
import theme.LocalColors

@Composable
fun ConsentsProfileScreen(
    scaffoldState: ScaffoldState,
    showDialog: Boolean,
    scaffoldVisible: Boolean,
    onBack: () -> Unit,
    onClickToHome: () -> Unit,
    onClickToEditProfile: () -> Unit
)
{
    // When requested, the screen is shown full-width inside a dialog that cannot be dismissed
    if (showDialog) {
        // The back press and outside clicks are disabled and the dismiss callback does nothing, so
        // this dialog goes away only when the caller sets showDialog to false; its secure flag
        // follows the parent window.
        Dialog(
            onDismissRequest = EmptyCallback,
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                securePolicy = SecureFlagPolicy.Inherit,
                usePlatformDefaultWidth = false
            )
        ) {
            DisplayConsents(
                scaffoldState = scaffoldState,
                showDialog = showDialog,
                scaffoldVisible = scaffoldVisible,
                onBack = onBack,
                onClickToHome = onClickToHome,
                onClickToEditProfile = onClickToEditProfile
            )
        }
    } else {
        // The inline path shows the same content with no dialog window around it.
        DisplayConsents(
            scaffoldState = scaffoldState,
            showDialog = showDialog,
            scaffoldVisible = scaffoldVisible,
            onBack = onBack,
            onClickToHome = onClickToHome,
            onClickToEditProfile = onClickToEditProfile
        )
    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun DisplayConsents(
    scaffoldState: ScaffoldState,
    showDialog: Boolean,
    scaffoldVisible: Boolean,
    onBack: () -> Unit,
    onClickToHome: () -> Unit,
    onClickToEditProfile: () -> Unit
)
{
    val context = LocalContext.current
    // This scope is cancelled when the composable leaves the composition, so coroutines launched
    // from it stop with the screen.
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden, and remembering its state keeps it open or closed across
    // recompositions.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    Scaffold(
        topBar = {
            BackTopBar(
                title = stringResource(StringsR.consents),
                onBack = onBack
            )
        },
        backgroundColor = LocalColors.current.background
    ) {
        // The sheet content object is built with the shared state, scope and context, then invoked
        // with the sheet's column scope as its argument.
        ModalBottomSheetLayout(
            sheetContent = { ConsentsSheetContent(
                sheetState = sheetState,
                scope = coroutineScope,
                context = context
            )(this) },
            sheetState = sheetState,
            sheetBackgroundColor = LocalColors.current.background
        ) {
            // showDialog is passed as sheetEnabled, onClickToHome as onSheetOpen and
            // onClickToEditProfile as onSheetClose; the built object is then invoked with no
            // arguments.
            ConsentsScaffoldContent(
                scaffoldState = scaffoldState,
                sheetEnabled = showDialog,
                scaffoldVisible = scaffoldVisible,
                onSheetOpen = onClickToHome,
                onSheetClose = onClickToEditProfile,
                sheetState = sheetState
            )()
        }
    }
}
