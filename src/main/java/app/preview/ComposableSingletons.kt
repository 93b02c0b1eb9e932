/*
 * Holds two fixed composable lambdas, a one-line ellipsized title and a close icon. The preview
 * dialog's top bar passes them in as slot content.
 */
package app.preview

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.theme.LocalTopBarColors
import com.lfp.rac.R
import theme.LocalTypography

internal object ComposableSingletons {
    /**
     * The text color is read from the nearest LocalTopBarColors at composition time, so this must
     * run where that local has textColor set.
     */
    val titleLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.preview_title),
            color = LocalTopBarColors.current.textColor!!,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalTypography.current.title40
        )
    }

    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "close",
            tint = LocalTopBarColors.current.iconColor!!
        )
    }
}
