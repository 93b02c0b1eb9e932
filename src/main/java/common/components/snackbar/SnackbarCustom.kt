package common.components.snackbar

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The app's snackbar. Callers pass a SnackbarType key as the action label (see ShowSnackbarMessage),
 * so no action button is drawn; an ERROR snackbar takes the theme's error colour.
 */
@Composable
fun SnackbarCustom(data: SnackbarData) {
    Snackbar(
        modifier = Modifier.padding(12.dp),
        backgroundColor = if (data.actionLabel == SnackbarType.ERROR.key) MaterialTheme.colors.error else SnackbarDefaults.backgroundColor,
    ) {
        Text(text = data.message)
    }
}
