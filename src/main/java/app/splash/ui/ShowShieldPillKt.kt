/*
 * Composes a splash block centred in all the space it is given: an optional shield image,
 * optionally backed by an accent-coloured circle, above an optional centred claim text whose
 * colour depends on the splash variant. The three flags act independently, so any combination can
 * render, including an empty box when showShield and showClaim are both false.
 */
package app.splash.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.config2.SplashVariant
import app.fenbevik.loadImage
import theme.Theme
import theme.getColors
import theme.getSpacings
import theme.getTypography

@Composable
public fun ShowShieldPill(
    showCircle: Boolean,
    showShield: Boolean,
    showClaim: Boolean,
    shield: String,
    claim: String,
    splashVariant: SplashVariant
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (showShield) {
                Box(contentAlignment = Alignment.Center) {
                    // The circle is emitted before the image, so it is drawn beneath it in the
                    // Box.
                    if (showCircle) {
                        // Filled circle drawn behind the shield image.
                        val color = Theme.colors.borders.accent()
                        // The canvas is 2 × 56 = 112dp square, and drawCircle centres on the
                        // canvas by default, so the circle fills it edge to edge. The 70dp image
                        // then leaves a 21dp ring of colour on each side.
                        val radius = 56.dp
                        Canvas(
                            modifier = Modifier.size(radius * 2),
                            onDraw = {
                                drawCircle(
                                    color = color,
                                    radius = radius.toPx()
                                )
                            }
                        )
                    }
                    loadImage(shield, Modifier.size(70.dp), ContentScale.Fit)
                }
            }

            if (showClaim) {
                // The gap belongs to the claim, not the shield, so it still appears above the text
                // when the shield is hidden.
                Spacer(modifier = Modifier.size(getSpacings().gap))
                Text(
                    text = claim,
                    modifier = Modifier.fillMaxWidth(),
                    color = when(splashVariant){
                        // BRAND and IMAGE share the button text colour, while DEFAULT and any
                        // other variant use the primary text colour.
                        SplashVariant.DEFAULT -> getColors().text.primary
                        SplashVariant.BRAND -> getColors().button.text
                        SplashVariant.IMAGE -> getColors().button.text
                        else -> getColors().text.primary
                    },
                    textAlign = TextAlign.Center,
                    style = getTypography().body
                )
            }
        }
    }
}
