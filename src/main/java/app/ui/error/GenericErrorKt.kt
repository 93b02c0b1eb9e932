/*
 * Turns an ErrorResult into either a full-screen error layout or a short snackbar. ErrorView picks
 * string and drawable resources by error type and hands them to GenericErrorView, which stacks an
 * image, a title and a centered body and adds a button only when a click handler is given.
 * Validation errors go to ShowLogoutSnackbar instead, and only when a ScaffoldState is supplied.
 * Any other error type renders nothing.
 */
package app.ui.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.weldaria.maker.common.R
import com.weldaria.maker.common.components.error.ErrorViewModel
import app.repositories.ErrorResult
import theme.LocalColors
import theme.getColors
import theme.getObjectStyle
import theme.getTypography

@Composable
fun ErrorView(
    error: ErrorResult = ErrorResult.UnknownError("Unknown"),
    scaffoldState: ScaffoldState? = null,
    model: ErrorViewModel = hiltViewModel(),
    onSnackbarDismissed: (() -> Unit)? = null,
    onButtonClick: (() -> Unit)? = null
) {
    // Four types reach the full-screen view. The three when blocks below must stay in step: a
    // DspError, for example, resolves to error_unknown_title, error_unknown_text and
    // ic_unknown_error, the same as an UnknownError.
    if (
        error is ErrorResult.EmptyViewError || error is ErrorResult.NetworkError || error is ErrorResult.DspError || error is ErrorResult.UnknownError) {
        // Empty and network errors show the offline texts and illustration
        GenericErrorView(
            title = stringResource(
                id = when (error) {
                    is ErrorResult.EmptyViewError, is ErrorResult.NetworkError -> R.string.error_empty_title
                    else -> R.string.error_unknown_title
                }
            ),
            text = stringResource(
                id = when (error) {
                    is ErrorResult.EmptyViewError, is ErrorResult.NetworkError -> R.string.error_empty_text
                    else -> R.string.error_unknown_text
                }
            ),
            painter = painterResource(
                id = when (error) {
                    is ErrorResult.EmptyViewError, is ErrorResult.NetworkError -> R.drawable.ic_offline
                    else -> R.drawable.ic_unknown_error
                }
            ),
            onButtonClick = onButtonClick
        )
    } else if (error is ErrorResult.ValidationError && scaffoldState != null) {
        // The snackbar needs the scaffold's host state, so a validation error passed without a
        // scaffoldState produces no UI at all. The callback is optional and is invoked only if
        // present.
        ShowLogoutSnackbar(stringResource(id = R.string.logout_by_retry_info), scaffoldState) {
            onSnackbarDismissed?.let { it() }
        }
    }
}

/**
 * The image is tinted with the theme's icon tint by default. Passing filter = null draws the
 * painter in its own colors.
 */
@Composable
fun GenericErrorView(title: String, text: String, painter: Painter = painterResource(id = R.drawable.ic_unknown_error), filter: ColorFilter? = ColorFilter.tint(LocalColors.current.icon.tint), onButtonClick: (() -> Unit)?) {
    // Content is centered both ways inside the outer column, and the 32dp horizontal padding keeps
    // the text away from the screen edges.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .fillMaxWidth()
            .height(LocalConfiguration.current.screenHeightDp.dp - 120.dp)
            .padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image and texts are grouped in their own padded column, so the optional button sits
        // 24dp below this group rather than being spaced with it.
        Column(
            modifier = Modifier.padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painter = painter, contentDescription = stringResource(id = R.string.error_image_description), colorFilter = filter)
            Text(
                text = title,
                modifier = Modifier.padding(top = 11.dp, bottom = 4.dp),
                color = LocalContentColor.current,
                style = getTypography().title
            )
            Text(
                text = text,
                color = LocalContentColor.current,
                style = getTypography().body,
                textAlign = TextAlign.Center
            )
        }
        // A null handler means no button, so callers without a retry action get a static message.
        // When a button is shown, its label is always error_button_title.
        onButtonClick?.let {
            Button(
                modifier = Modifier.padding(top = 24.dp),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                shape = RoundedCornerShape(getObjectStyle().corners.buttonRadius()),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = getColors().button.background
                ),
                onClick = it
            ) {
                Text(
                    text = stringResource(id = R.string.error_button_title),
                    color = getColors().button.text,
                    style = getTypography().button
                )
            }
        }
    }
}

@Composable
fun ShowLogoutSnackbar(text: String, scaffoldState: ScaffoldState, action: () -> Unit) {
    // The effect is keyed on Unit, so it starts once while this composable stays in composition.
    // Recomposition does not show the snackbar again, but leaving and re-entering composition
    // does.
    LaunchedEffect(Unit) {
        // showSnackbar suspends until the snackbar closes. Only a Dismissed result, such as the
        // short timeout expiring, runs the action; any other result skips it.
        if (SnackbarResult.Dismissed == scaffoldState.snackbarHostState.showSnackbar(
                text,
                duration = SnackbarDuration.Short
            )
        ) {
            action()
        }
    }
}
