/*
 * Shows a spinning loading icon centred in a box that fills the available space.
 * ProgressBarFullScreen takes its background and tint from the theme and passes them to
 * ProgressBarModule. Used directly, ProgressBarModule defaults to a transparent background and the
 * card icon colour. Rotation runs in a coroutine started once when the composable enters
 * composition, and it drives the image's rotate modifier through an Animatable.
 */
package app.components2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.common.R
import theme.LocalColors
import theme.getColors

@Composable
fun ProgressBarFullScreen() {
    val colors = getColors()
    ProgressBarModule(
        background = colors.colors.background(),
        iconTint = colors.card.icon()
    )
}

@Composable
fun ProgressBarModule(
    background: Color = Color.Transparent,
    iconTint: Color = LocalColors.current.card.icon()
) {
    // The rotation state only seeds the Animatable at 0, and each frame's value is copied back
    // into it; the image reads animatable.value directly.
    val rotation = remember { mutableStateOf(0f) }
    val animatable = remember { Animatable(rotation.value) }

    // Spins the loading icon endlessly, one full turn per second
    LaunchedEffect(key1 = true) {
        // The target is 0 + 360 = 360, and Restart jumps back to the start after each turn, so the
        // angle cycles from 0 to 360 rather than growing without bound.
        animatable.animateTo(
            targetValue = rotation.value + 360f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            ),
            block = { rotation.value = value }
        )
    }

    Box(
        modifier = Modifier.fillMaxSize().background(background),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.ic_loading),
            contentDescription = stringResource(R.string.loading),
            modifier = Modifier.rotate(animatable.value),
            colorFilter = ColorFilter.tint(iconTint)
        )
    }
}
