/*
 * Defines Row-scoped button-content lambdas that a button slot can invoke; each renders a
 * localized label in the theme's button typography and the imported button text color, resolving
 * both during composition.
 */
package app.consents.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import theme.buttonContentColor as buttonTextColor
import com.lfp.rac.R
import theme.typography

val drawerSaveChangesButtonLambda: @Composable (RowScope.() -> Unit) = { Text(stringResource(R.string.save_changes), style = typography.button, color = buttonTextColor()) }

val saveChangesButtonLambda: @Composable (RowScope.() -> Unit) = { Text(stringResource(R.string.save_changes), style = typography.button, color = buttonTextColor()) }

/**
 * Styled the same way as the two save-changes labels; only the string resource differs.
 */
val deleteAccountButtonLambda: @Composable (RowScope.() -> Unit) = { Text(stringResource(R.string.delete_account), style = typography.button, color = buttonTextColor()) }
