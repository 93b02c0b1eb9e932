/*
 * Draws one full-width row for a consent, with its area text on the left and a SwitchOwn on the
 * right. The row is vertically centred and spread with space between. The switch's checked state
 * comes straight from consent.isConsent. On toggle, the switch passes the same consent object it
 * was drawn with, not a changed copy, so the caller must work out and store the new state.
 */
package app.di2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.consents.Consents
import com.weldaria.maker.core.ui.profile.ui.consents.SwitchOwn
import theme.spacings
import theme.typography
import theme.defaultContentColor

@Composable
fun drawConsentSwitch(consent: Consents, onChange: ((Consents) -> Unit)? = null) {
    val modifierRow = Modifier
        .fillMaxWidth()
    val spacingMedium = spacings.medium
    val modifierPadding = Modifier
        .padding(end = spacingMedium)
    val arrangementSpaceBetween =
        Arrangement.SpaceBetween
    val alignmentCenterVertically =
        Alignment.CenterVertically
    Row(
        modifier = modifierRow,
        horizontalArrangement = arrangementSpaceBetween,
        verticalAlignment = alignmentCenterVertically
    ) {
            // The row shows area, while drawElementSwitchConsent shows name in the description
            // below.
            val localizationText = consent.area
        // The text is the only weighted child in the Row, so it takes all the width left after the
        // switch. The end padding keeps it away from the switch.
        val modifierText = Modifier
            .weight(0.8f)
            .then(modifierPadding)
            val color = defaultContentColor()
            val style = typography.body
        Text(
            text = localizationText,
            modifier = modifierText,
            color = color,
            style = style,
        )
        SwitchOwn(
            checked = consent.isConsent,
            onChangeSwitch = { onChange?.invoke(consent) }
        )
    }
}
