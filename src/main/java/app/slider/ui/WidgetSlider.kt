/*
 * Draws one page slider module. It picks a layout variant from the module's variant key and asks
 * the view model once for the preset's data. It then reads that preset's state back from the view
 * model's sliderStates. On success, the items go to the call-to-action drawer for custom sections
 * or to the general drawer otherwise. On failure, an error view offers a retry, and a progress bar
 * is added while loading.
 */
package app.slider.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.content.model.SectionType
import app.content.model2.CustomCollectionCta
import app.model.Gallery
import app.model.VideoItem
import app.news.News
import app.page.Module
import app.page.PageRef
import app.result.Result
import app.ui.error.ErrorView
import app.components2.ProgressBarModule
import androidx.compose.runtime.CompositionLocalProvider
import com.google.android.gms.internal.ads.h_2
import com.google.android.gms.internal.ads.ob1
import com.weldaria.maker.ui.slider.ui.SliderViewModel
import kotlinx.coroutines.launch
import slider.theme.ProvideMakerSliderColor
import slider.variants.SliderVariant
import theme.LocalColorsOverrides

@Composable
fun WidgetSlider(
    telemetry: AnalyticsTracker,
    screenName: String,
    module: Module,
    model: SliderViewModel = hiltViewModel(),
    onGalleryClick: (Gallery) -> Unit,
    onNewsClick: (News) -> Unit,
    onVideoClick: (VideoItem) -> Unit,
    onCTAClick: (CustomCollectionCta) -> Unit,
    onHeaderActionClick : (PageRef) -> Unit,
) {

    // Computed only once per composition, so a later change to variantKey is ignored; a key that
    // matches no entry falls back to SliderVariant.A.
    val variantState = remember {
        mutableStateOf(SliderVariant.values().find {
            it.key == module.variantKey
        } ?: SliderVariant.A)
    }

    // The Unit key runs this only on first composition; the fetch runs in viewModelScope, so
    // leaving the screen does not cancel it.
    LaunchedEffect(Unit) {
        model.viewModelScope.launch {
            model.getSliderData(module.preset)
        }
    }

    // Nothing is drawn until the view model holds an entry under h_2.f(module.preset).
    model.sliderStates[h_2.f(module.preset)]?.let { sliderState ->
        when (val slider = sliderState.items) {
            is Result.Success -> {
                // A success with a null value draws nothing.
                slider.value?.run {
                    val colallback = LocalColorsOverrides.current
                    CompositionLocalProvider(LocalColorsOverrides provides colallback) {
                        // For custom sections the items are taken to be CustomCollectionCta; the
                        // generic cast does not check elements.
                        if (ob1.h(module.preset.source) == SectionType.CUSTOM) {
                            WidgetSliderCtaDrawer(
                                telemetry,
                                screenName,
                                this as List<CustomCollectionCta>,
                                module.moduleHeaderModel,
                                onHeaderActionClick,
                                onCTAClick
                            )
                        }
                        else {
                            // Other sections use the remembered variant inside the slider color
                            // scope built from the current overrides.
                            ProvideMakerSliderColor(overridesColors = LocalColorsOverrides.current) {
                                WidgetSliderDrawer.draw(
                                    this,
                                    variantState.value,
                                    moduleHeaderModel = module.moduleHeaderModel,
                                    onHeaderActionClick,
                                    onGalleryClick,
                                    onVideoClick,
                                    onNewsClick
                                )
                            }
                        }
                    }
                }
            }
            is Result.Failure -> {
                // Retry repeats the same fetch as the initial effect.
                ErrorView(error = slider.error, onButtonClick = {
                    model.viewModelScope.launch {
                        model.getSliderData(module.preset)
                    }
                })
            }
        }
        // Drawn in addition to content or error, so the bar can sit under old data while
        // reloading.
        if (sliderState.loading) {
            ProgressBarModule()
        }
    }
}
