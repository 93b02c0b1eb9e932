package app.search.ui

import theme.defaultContentColor
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.lfp.rac.R
import theme.getTypography

object SearchDrawerSingletons {

    /**
     * The RowScope receiver lets this shared lambda fill a row-content slot; its color comes from
     * the theme (defaultContentColor).
     */
    val cancelButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.cancel_dialog),
            color = defaultContentColor(),
            textAlign = TextAlign.Center,
            style = getTypography().button,
        )
    }

}
