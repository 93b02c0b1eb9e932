package slider.theme

import androidx.compose.runtime.Composable

object SliderColor {
    /**
     * Reads the nearest provided value, so it only works during composition. Outside a provider
     * every colour is null.
     */
    val sliderColors
        @Composable
        get() = LocalSliderColors.current
}

/** The slider colours of the nearest ProvideMakerSliderColor; all null outside one. */
@Composable
fun getSliderColors(): ModuleSliderColors = LocalSliderColors.current
