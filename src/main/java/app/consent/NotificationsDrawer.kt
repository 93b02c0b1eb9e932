/*
 * Renders a notification preferences screen in Compose, made of a list of toggleable settings and
 * a save or continue button. NotificationsDrawer hands its shared SnapshotStateList to
 * NotificationList. NotificationList draws entries with an empty parentId through
 * NotificationItemDrawer and entries with a parentId through the animated
 * NotificationSecondaryItemDrawer. Each switch passes its whole setting back up to
 * NotificationsDrawer. There the POST_NOTIFICATIONS permission is checked, and then either the
 * entry is flipped in place with NotificationsViewModel.updateNotificationsEnabled keeping parents
 * and children aligned, or a dialog pointing to system settings opens. A second dialog follows the
 * view model's loading flow.
 */
package app.consent

import theme.defaultContentColor
import theme.LocalColors
import androidx.appcompat.app.AlertDialog
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.notify.PushLinkHandler
import app.notify.NotificationSettingsClickListener
import app.notify.DismissClickListener
import app.notification.NotificationSetting
import app.components2.GenericAlertDialog
import com.weldaria.maker.core.ui.onboarding.notifications.NotificationsViewModel
import com.weldaria.maker.core.ui.profile.ui.consents.SwitchOwn
import com.lfp.rac.R
import theme.getColors
import theme.getObjectStyle
import theme.getSpacings
import theme.getTypography
import app.football.stats.getEnterTransition
import app.football.stats.getExitTransition
import app.football.stats.getTransitionState
import com.google.accompanist.permissions.PermissionState
import theme.buttonContentColor
import com.google.accompanist.permissions.rememberPermissionState

/**
 * Draws a full-width button below a divider, labelled save_changes when isSaveMode is true and
 * continue_text otherwise. The enabled parameter defaults to false, so callers must pass true for
 * the button to respond. The disabled content colour is the same buttonContentColor as the enabled
 * one, so disabling changes only the background.
 */
@Composable
fun ButtonSaveChanges(enabled: Boolean = false, isSaveMode: Boolean, onSavePressed: () -> Unit) {
    Divider(color = getColors().dimension.divider())
    Box(
        modifier = Modifier.padding(vertical = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Button(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                )
                .height(48.dp)
                .fillMaxWidth(),
            onClick = { onSavePressed() },
            enabled = enabled,
            shape = RoundedCornerShape(getObjectStyle().corners.medium),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = LocalColors.current.colors.primary(),
                contentColor = buttonContentColor(),
                disabledBackgroundColor = getColors().chip.disabledBackground,
                disabledContentColor = buttonContentColor()
            )
        ) {
            Text(
                text = stringResource(if (isSaveMode) R.string.save_changes else R.string.continue_text),
                color = buttonContentColor(),
                style = getTypography().button
            )
        }
    }
}

/**
 * Draws one top-level setting as a row, with the name taking weight 0.8 beside a switch, and an
 * optional caption below it.
 */
@Composable
fun NotificationItemDrawer(notification: NotificationSetting, onSelected: (setting: NotificationSetting) -> Unit) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = notification.name,
                modifier = Modifier.weight(0.8f).padding(getSpacings().medium),
                textAlign = TextAlign.Start,
                color = defaultContentColor(),
                style = getTypography().body1,
            )
            // The switch's new checked value is ignored and the whole setting is handed back, so
            // the caller decides the new state by flipping the stored isSelected.
            SwitchOwn(
                checked = notification.isSelected,
                onChangeSwitch = { isChecked ->
                    onSelected(notification)
                }
            )
        }
        // An empty description skips the caption Text entirely, so no padded blank line appears
        // under the row.
        if (notification.description.isNotEmpty()) {
            Text(
                text = notification.description,
                modifier = Modifier.padding(getSpacings().medium),
                textAlign = TextAlign.Start,
                color = defaultContentColor(),
                style = getTypography().caption,
            )
        }
    }
}

/**
 * Emits each item straight into the caller's layout without a container of its own, so the items
 * stack inside the Column of NotificationsDrawer.
 */
@Composable
fun NotificationList(
    modifier: Modifier,
    notifications: List<NotificationSetting>,
    viewModel: NotificationsViewModel,
    onSelected: (setting: NotificationSetting) -> Unit
) {

    for (notification in notifications) {
        // An entry with a non-empty parentId is treated as a child and routed to the animated
        // secondary row.
        if (notification.parentId.isNotEmpty()) {
            // Scans the whole list again for every child, so the work grows with the square of the
            // list size.
            val filteredNotifications = notifications.filter { it.parentId == notification.parentId}
            var isSelected = false
            // The flag becomes true when any entry sharing this parentId is selected, the current
            // one included. For example, siblings A (off) and B (on) under parent p both get true
            // and both stay visible, while if both are off both get false.
            filteredNotifications.forEach {
                if (it.isSelected) {
                    isSelected = true
                }
            }
            NotificationSecondaryItemDrawer(
                isSelected = isSelected,
                notification = notification,
                onSelected = { onSelected(it) }
            )
        } else {
            NotificationItemDrawer(
                notification = notification,
                onSelected = { onSelected(it) }
            )
        }
    }
}


/**
 * Draws a child setting with body2 text for both the name and the description, wrapped in
 * AnimatedVisibility so it can slide in or out.
 */
@Composable
fun NotificationSecondaryItemDrawer(isSelected: Boolean = true, notification: NotificationSetting, onSelected: (setting: NotificationSetting) -> Unit) {
    val visibleState = getTransitionState(isSelected)
    // Setting targetState on every recomposition is what starts the enter or exit transition
    // whenever isSelected changes between calls.
    visibleState.targetState = isSelected
    AnimatedVisibility(
        visibleState = visibleState,
        modifier = Modifier,
        enter = getEnterTransition(),
        exit = getExitTransition()
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = notification.name,
                    modifier = Modifier.weight(0.8f).padding(getSpacings().medium),
                    textAlign = TextAlign.Start,
                    color = defaultContentColor(),
                    style = getTypography().body2,
                )
                SwitchOwn(
                    checked = notification.isSelected,
                    onChangeSwitch = { isChecked ->
                        onSelected(notification)
                    }
                )
            }
            if (notification.description.isNotEmpty()) {
                Text(
                    text = notification.description,
                    modifier = Modifier.padding(getSpacings().medium),
                    textAlign = TextAlign.Start,
                    color = defaultContentColor(),
                    style = getTypography().body2,
                )
            }
        }
    }
}

/**
 * Holds the toggle logic and edits the caller's SnapshotStateList in place, so every change
 * triggers recomposition of the list drawn from it.
 */
@Composable
fun NotificationsDrawer(
    modifier: Modifier,
    enabled: Boolean,
    isSaveMode: Boolean,
    viewModel: NotificationsViewModel,
    onBack: () -> Unit,
    navigateToMainScreen: () -> Unit,
    marketingCloud: PushLinkHandler,
    notifications: SnapshotStateList<NotificationSetting>,
) {
    // The permission state is read only when a switch is pressed, through
    // PushLinkHandler.isNotificationPermissionGranted.
    val permissionState = rememberPermissionState(android.Manifest.permission.POST_NOTIFICATIONS)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val context = LocalContext.current
        NotificationList(
            modifier = modifier,
            viewModel = viewModel,
            notifications = notifications,
            onSelected = { selected ->
                val hasPermissions = PushLinkHandler.isNotificationPermissionGranted(permissionState as PermissionState, context)
                if (hasPermissions) {
                    // Toggle the setting, then keep parent and child selections in sync
                    val index = notifications.indexOfFirst { it.id == selected.id }
                    // If the selected id is no longer in the list, indexOfFirst returns -1 and the
                    // press does nothing.
                    if (index != -1) {
                        val current = notifications[index]
                        // Replacing the element with a copy, instead of changing a field, lets the
                        // SnapshotStateList register the change and redraw.
                        notifications[index] = current.copy(isSelected = !notifications[index].isSelected)
                        val updated = notifications[index]
                        // When the toggled entry is a parent of other entries, its new state is
                        // passed down to its children. This call uses false as the last argument,
                        // while the parent updates below use true.
                        if (notifications.any { it.parentId == updated.id }) {
                            NotificationsViewModel.updateNotificationsEnabled(notifications, updated.id, updated.isSelected, false)
                        }
                        val parentId = notifications[index].parentId
                        // Example with parent P and children C1 and C2, both on. Turning C1 off
                        // matches this branch, so P is set to false. Turning C1 on again while C2
                        // is on skips this branch, and the check below finds every entry under P
                        // selected, so P is set to true.
                        if (notifications.any { it.id == parentId } && !notifications[index].isSelected) {
                            NotificationsViewModel.updateNotificationsEnabled(notifications, parentId, false, true)
                        } else if (notifications.filter { it.parentId == parentId }.all { it.isSelected }) {
                            NotificationsViewModel.updateNotificationsEnabled(notifications, parentId, true, true)
                        }
                    }
                } else {

                    // Without permission nothing is toggled. Instead a dialog opens whose positive
                    // button uses NotificationSettingsClickListener with marketingCloud, and whose
                    // negative button uses DismissClickListener(0).
                    val builder: AlertDialog.Builder = AlertDialog.Builder(context)
                    builder.setTitle(context.getString(R.string.nt_alert_title_enable))
                    builder.setMessage(context.getString(R.string.nt_alert_description_enable))
                    builder.setPositiveButton(
                        context.getString(R.string.nt_go_settings),
                        NotificationSettingsClickListener(marketingCloud, context)
                    )
                    builder.setNegativeButton(
                        context.getString(R.string.cancel_dialog),
                        DismissClickListener(0)
                    )
                    val dialog: AlertDialog = builder.create()
                    dialog.show()
                }
            })
    }
    // The dialog is a sibling of the Column and shows while loadingStateFlow holds true. Both
    // buttons set mutableLoading back to false to hide it, and only confirm also navigates to the
    // main screen.
    val loadingState by viewModel.loadingStateFlow.collectAsState()
    GenericAlertDialog(
        visible = loadingState,
        title = stringResource(R.string.nt_configure_later),
        textContent = stringResource(R.string.nt_something_wrong),
        textAccept = stringResource(R.string.try_again),
        textDismiss = stringResource(R.string.nt_error_saving),
        onConfirm = {
            viewModel.mutableLoading.value = false
            navigateToMainScreen()
        },
        onDismiss = {
            viewModel.mutableLoading.value = false
        }
    )
}
