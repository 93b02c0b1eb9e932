/*
 * Decides whether to show a blocking maintenance screen, a blocking or optional update prompt, or
 * nothing, based on remote configuration and the installed app version. FirebaseRemoteConfigScreen
 * collects four state flows from MaintenanceConfig, so any change to them recomposes it and runs
 * the decision again. Maintenance is checked first, and the update check runs only when
 * maintenance does not apply. The blocking cases use FirebaseRemoteConfigDrawer, a full-screen
 * dialog. The optional case uses GenericAlertDialog with local visibility state. Both update paths
 * can open the store through openPlayStore.
 */
package app.maker.ui

import theme.defaultContentColor
import theme.LocalColors
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.components2.GenericAlertDialog
import app.fenbevik.LocaleUtils
import app.logging.ErrorLogger
import app.maintenance.MaintenanceConfig
import theme.buttonContentColor
import theme.getColors
import theme.getObjectStyle
import theme.getSpacings
import theme.getTypography
import com.lfp.rac.R

/**
 * Full-screen dialog with a title and description taken from string resource ids, plus an optional
 * store button. Dismiss requests go to a callback that does nothing, and back press and outside
 * taps are turned off, so the dialog stays up for as long as the caller keeps composing it.
 */
@Composable
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
fun FirebaseRemoteConfigDrawer(
    context: Context,
    title: Int,
    description: Int,
    displayButton: Boolean = false
) {
    // usePlatformDefaultWidth = false lets the column fill the whole window instead of the
    // platform's default dialog width.
    Dialog(
        onDismissRequest = DismissAction2,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(getColors().background)
                .padding(horizontal = getSpacings().horizontal),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                color = defaultContentColor(),
                textAlign = TextAlign.Center,
                style = getTypography().title
            )
            Text(
                text = stringResource(description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                color = defaultContentColor(),
                textAlign = TextAlign.Center,
                style = getTypography().body
            )
            // Only the mandatory update path passes true, so the maintenance screen offers no
            // action.
            if (displayButton) {
                Button(
                    onClick = OpenPlayStoreAction(context),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
                        .height(48.dp),
                    shape = RoundedCornerShape(getObjectStyle().corners.buttonRadius()),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = LocalColors.current.colors.primary(),
                        contentColor = buttonContentColor(),
                    )
                ) {
                    Text(text = stringResource(R.string.frc_update_button))
                }
            }
        }
    }
}

@Composable
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
fun FirebaseRemoteConfigScreen(
    firebaseRemoteConfig: MaintenanceConfig
) {
    val context = LocalContext.current
    // Each collectAsState reads a state flow, so a new remote value triggers recomposition and the
    // branch below is chosen again.
    val maintenanceMode = firebaseRemoteConfig.maintenanceModeFlow.collectAsState()
    val latestAppVersion = firebaseRemoteConfig.latestAppVersionFlow.collectAsState()
    val updateType = firebaseRemoteConfig.updateTypeFlow.collectAsState()
    val maintenanceVersionLimit = firebaseRemoteConfig.maintenanceVersionLimitFlow.collectAsState()
    // Starts as true, and only the optional prompt reads or clears it.
    val showDialog = remember { mutableStateOf(true) }
    // Versions are compared part by part as numbers. For example, against "2.9.0" an installed
    // "2.8.0" compares lower, so the update branch applies.
    val currentVersion = remember {
        // Read once and remembered. A null versionName becomes an empty string, which
        // compareVersions treats as all zeros, so it sorts below any latest version that has a
        // nonzero part.
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    // Maintenance applies when no version limit is set or the installed version is below it
    if (maintenanceMode.value && (maintenanceVersionLimit.value.isEmpty() || compareVersions(currentVersion, maintenanceVersionLimit.value) < 0)) {
        FirebaseRemoteConfigDrawer(
            context,
            R.string.frc_maintenance_mode_title,
            R.string.frc_maintenance_mode_description,
            false
        )
    } else if (compareVersions(currentVersion, latestAppVersion.value) < 0) {
        // Reached only when maintenance does not apply and the installed version is below
        // latestAppVersion. An empty latest value splits into a single zero part, so no update is
        // offered in that case.
        when (updateType.value) {
            app.maintenance.UpdateType.MANDATORY -> {
                FirebaseRemoteConfigDrawer(
                    context,
                    R.string.frc_update_title,
                    R.string.frc_update_description,
                    true
                )
            }

            app.maintenance.UpdateType.OPTIONAL -> {
                // Keyed on the latest version, so a newly published version shows the prompt again
                // even if the user dismissed it for an earlier one.
                LaunchedEffect(latestAppVersion.value) {
                    showDialog.value = true
                }
                // Either choice hides the prompt. Only the update button also opens the store.
                GenericAlertDialog(
                    textAccept = stringResource(R.string.frc_update_button),
                    textDismiss = stringResource(R.string.frc_continue_button),
                    title = stringResource(R.string.frc_update_title),
                    textContent = stringResource(R.string.frc_update_description),
                    visible = showDialog.value,
                    onDismiss = {
                        showDialog.value = false
                    },
                    onConfirm = {
                        showDialog.value = false
                        openPlayStore(context)
                    }
                )
            }

            else -> {
                // Any other update type shows nothing, and this message is logged every time this
                // branch is composed.
                ErrorLogger.log("FirebaseRemoteConfig view FirebaseRemoteConfigUpdateType.NOT_ANNOUNCE")
            }
        }
    }
}


/**
 * Splits both strings on dots and compares them part by part, reading each part's leading digits
 * as an Int. Missing, non-numeric or Int-overflowing parts count as 0. For example, with "2.10"
 * against "2.9.1", the first parts tie at 2, then 10 beats 9, so the result is positive. "2.9"
 * against "2.9.0" returns 0.
 */
private fun compareVersions(a: String, b: String): Int {
    val left = a.split(".")
    val right = b.split(".")
    for (i in 0 until maxOf(left.size, right.size)) {
        // takeWhile makes a suffixed part such as "3-beta" read as 3, while a part that starts
        // with a letter gives an empty string and so counts as 0.
        val l = left.getOrNull(i)?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
        val r = right.getOrNull(i)?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
        // The first unequal part decides the sign, and later parts are not examined.
        if (l != r) return l.compareTo(r)
    }
    return 0
}

fun openPlayStore(context: Context) {
    val packageName = LocaleUtils.getAppPackageName(context)
    if (packageName.isNotEmpty()) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse("market://details?id=${packageName}")
        // Any exception from startActivity, for example when no installed app handles the market
        // scheme, is caught and logged, so a tap cannot crash the screen.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            ErrorLogger.log("Error to redirect to app Play Store")
        }
    } else {
        ErrorLogger.log("AppPackageName is empty")
    }
}
