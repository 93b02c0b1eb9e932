/*
 * Shows caller content full-screen inside a dialog with a top bar. The bar's title and close
 * button come from ComposableSingletons. The back press and the close button both call onDismiss,
 * while tapping outside does nothing. The bar, its divider and the singleton lambdas all read
 * LocalTopBarColors inside the MakerTopBarColor wrapper.
 */
package app.preview

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme.LocalTopBarColors
import app.theme.MakerTopBarColor
import theme.LocalColors
import theme.LocalColorsOverrides

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun PreviewAppDrawer(onDismiss: () -> Unit, content: @Composable () -> Unit) {
    // Setting usePlatformDefaultWidth to false lets the dialog span the full width rather than the
    // platform's default dialog width.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        Scaffold(
            topBar = {
                MakerTopBarColor(LocalColorsOverrides.current) {
                    Column(modifier = Modifier, verticalArrangement = Arrangement.Top) {
                        TopAppBar(
                            title =  ComposableSingletons.titleLambda,
                            actions = {
                                IconButton(
                                    onClick = { onDismiss() },
                                    content = ComposableSingletons.closeIconLambda,
                                )
                            },
                            backgroundColor = LocalTopBarColors.current.backgroundColor!!,
                            contentColor = LocalTopBarColors.current.textColor!!,
                            elevation = 0.dp
                        )
                        Divider(
                            color = LocalTopBarColors.current.borderBottomColor!!
                        )
                    }
                }

            },
            backgroundColor = LocalColors.current.background,
        ) {
            // The Box fills the body slot so content can size itself against the whole area. The
            // Scaffold padding parameter goes unused, which the lint suppression above permits.
            Box(modifier = Modifier.fillMaxSize()) {
                content()
            }
        }
    }
}
