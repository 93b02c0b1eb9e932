/*
 * Renders the generic error view with the caller's title and text and the preview error image,
 * with no button click handler.
 */
package app.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.error.GenericErrorView
import com.lfp.rac.R

@Composable
fun PreviewAppErrorView(
    title: String,
    text: String,
) {
    GenericErrorView(
        title = title,
        text = text,
        painter = painterResource(id = R.drawable.ic_preview_error),
        onButtonClick = null,
    )
}
