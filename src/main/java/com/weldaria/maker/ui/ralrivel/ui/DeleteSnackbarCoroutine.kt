/*
 * Shows the delete alert string as an indefinite snackbar, so this call suspends until the
 * snackbar is dismissed or the calling coroutine is cancelled.
 */
package com.weldaria.maker.ui.ralrivel.ui

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import com.lfp.rac.R

internal suspend fun DeleteSnackbarCoroutine(scaffoldState: ScaffoldState, context: Context) {
    scaffoldState.snackbarHostState.showSnackbar(
        message = context.resources.getString(R.string.dp_alert_delete),
        duration = SnackbarDuration.Indefinite
    )
}
