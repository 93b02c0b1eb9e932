/*
 * Shows the delete snackbar in a child coroutine for a fixed two seconds, then cancels it and
 * navigates back one screen.
 */
package com.weldaria.maker.ui.ralrivel.ui

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.DeleteRalriVelCoroutine2(scaffoldState: ScaffoldState, navController: NavController, context: Context) {

    val job = launch {
        DeleteSnackbarCoroutine(scaffoldState, context)
    }
    //delay for understand snackbar has finish
    delay(2000)
    //cancel snackbar corrutine
    job.cancel()
    // Navigation back happens only after the snackbar job has been cancelled.
    navController.popBackStack()
}
