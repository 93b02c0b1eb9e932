/*
 * Draws an accept-all row with the label on the left and SwitchOwn on the right, vertically
 * centred. It holds no state: the caller supplies the checked value and handles the toggle.
 */
package com.weldaria.maker.core.ui.profile

import theme.defaultContentColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.core.ui.profile.ui.consents.SwitchOwn
import com.lfp.rac.R
import theme.getSpacings
import theme.getTypography

@Composable
fun SwitchSelectAllButton(
    value: Boolean?,
    onChangeSwitch: () -> Unit
) = Row(
    modifier = Modifier
        .fillMaxWidth(),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically
) {
    // As the only weighted child, the text takes all width left after the switch, so long labels
    // wrap rather than push the switch out.
    Text(
        text = stringResource(id = R.string.accept_all),
        modifier = Modifier
            .weight(.8f)
            .padding(end = getSpacings().medium),
        color = defaultContentColor(),
        style = getTypography().body
    )
    // A null value shows as unchecked.
    SwitchOwn(
        checked = value ?: false,
        onChangeSwitch = { onChangeSwitch() }
    )
}
