package ui.hero.cta

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.buttonContentColor
import theme.getColors
import theme.getSpacings
import theme.getTypography
import ui.hero.items.GenericHeroItem

/**
 * The full-bleed hero item of variant A with the call to action's button over its top end; the
 * image and the button lead to the same onClick. No button is drawn for an empty buttonText.
 */
@Composable
fun HeroCTAVariantA(
    title: String,
    description: String,
    imageUrl: String?,
    imageAlt: String?,
    isExclusive: Boolean,
    buttonText: String,
    onClick: () -> Unit
) {
    Box {
        GenericHeroItem(title, description, imageUrl, imageAlt, isExclusive, onClick)
        if (buttonText.isNotEmpty()) {
            Button(
                onClick = onClick,
                colors = ButtonDefaults.buttonColors(backgroundColor = getColors().chip.background),
                modifier = Modifier.align(Alignment.TopEnd).padding(getSpacings().medium)
            ) {
                Text(text = buttonText, color = buttonContentColor(), style = getTypography().button)
            }
        }
    }
}
