package app.search.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.lfp.rac.R
import theme.getTypography
import unnamed.SearchFieldColorsProvider

object SearchDrawerSingletons {

    /**
     * The RowScope receiver lets this shared lambda fill a row-content slot; its color comes from
     * SearchFieldColorsProvider.
     */
    val cancelButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.cancel_dialog),
            color = SearchFieldColorsProvider.color(),
            textAlign = TextAlign.Center,
            style = getTypography().button,
        )
    }

}
