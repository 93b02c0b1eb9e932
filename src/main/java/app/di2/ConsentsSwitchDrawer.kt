/*
 * Draws a vertical list of consent rows on the themed background, each row being a switch, the
 * consent's name description and a 24dp gap. drawConsents decides which consents are shown and
 * hands each kept one to drawElementSwitchConsent, which calls drawConsentSwitch. The optional
 * onChange callback is wrapped at each level and passed down, so toggling a switch reports the
 * consent back to the caller. When onChange is null, toggling does nothing.
 */
package app.di2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.consents.Consents
import app.consents.ui.ElementConsentDescription
import theme.LocalColors

@Composable
fun drawConsents(
    consents: List<Consents>,
    acceptedFilter: Boolean,
    mandatoryFilter: Boolean,
    onChange: ((Consents) -> Unit)? = null
) {
    val colors = LocalColors.current
    colors.also { data ->
        val modifierSurface = Modifier
            .background(data.background)
        // The background is applied before the padding, so the background colour also fills the
        // padded area around the rows.
        val modifierSection = Modifier
            .padding(horizontal = 16.dp, vertical = 24.dp)
        Column(
            modifier = modifierSurface.then(modifierSection),
            verticalArrangement = Arrangement.Top
        ) {
            // Example: with acceptedFilter true, mandatoryFilter false and a consent that is on,
            // the first test is true, so the row is drawn.
            consents.forEach { consent ->
                // Se omite solo cuando ambos filtros están activos y el consentimiento está activado
                if (!(mandatoryFilter && consent.isConsent) || !(acceptedFilter && consent.isConsent)) {
                    // The lambda is built even when onChange is null and then does nothing.
                    drawElementSwitchConsent(consent, onChange = { changed -> onChange?.invoke(changed) })
                }
            }
        }
    }
}

@Composable
fun drawElementSwitchConsent(consent: Consents, onChange: ((Consents) -> Unit)? = null) {
    // The switch row comes first and the name description goes below it.
    drawConsentSwitch(consent, onChange = { onChange?.invoke(it) })
    ElementConsentDescription(consent.name)
    Spacer(Modifier.padding(top = 24.dp))
}
