/*
 * Wraps screen content in a Material Scaffold that takes its background from the current theme
 * colours and its snackbar host from InitAppScaffoldSingletons, with the floating action button
 * centred.
 */
package app.maker.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.LocalColors

@Composable
fun InitAppScaffold(scaffoldState: ScaffoldState, content: @Composable () -> Unit) {

    val colors = LocalColors.current
    val outerBackgroundColor = colors.background

    Scaffold(
        scaffoldState = scaffoldState,
        snackbarHost = InitAppScaffoldSingletons.snackbarHost,
        backgroundColor = outerBackgroundColor,
        floatingActionButtonPosition = FabPosition.Center,
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues)
            ) {
                // Content sits in a Box padded by the inner padding the Scaffold supplies, which
                // keeps it clear of the scaffold's bars.
                content()
            }
        })
}
