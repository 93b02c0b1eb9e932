/*
 * Renders a hero module by choosing a card design from the module config, asking the view model
 * once to load the module's preset, and then reading that preset's state from the view model's
 * shared map. Successful, non-empty results go to the variant layout for the chosen design.
 * ShowHeroItem draws one item at a time, dispatching on the item's kind to its drawer with the
 * matching click callback. A progress bar is drawn alongside the content while the state is
 * loading.
 */
package com.weldaria.maker.ui.hero.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.result.Result
import app.components2.ProgressBarModule
import app.data.model.Match
import app.hero.HeroItem
import hero.HeroVariant
import app.hero.variants.HeroVariantA
import app.hero.variants.HeroVariantB
import app.match.theme.DetailMatchColorsKey
import app.model.CTA as Cta
import app.model.Gallery
import app.model.VideoItem
import app.news.News
import app.page.Module
import app.config2.Config
import com.google.android.gms.internal.ads.h_2
import theme.LocalColorsOverrides
import ui.hero.items.HeroCTAItemDrawer
import ui.hero.items.HeroFootballGameItemDrawer
import ui.hero.items.HeroGalleryItem
import ui.hero.items.HeroNewsItemDrawer
import ui.hero.items.HeroVideoItem

@Composable
fun Hero(
    loading: Boolean,
    module: Module,
    model: HeroViewModel = hiltViewModel(),
    onGalleryClick: (Gallery) -> Unit,
    onNewsClick: (News) -> Unit,
    onVideoClick: (VideoItem) -> Unit,
    onCTAClick: (Cta) -> Unit,
    onMatchClick: (Match) -> Unit
) {
    // The design is picked by matching cardDesign against each HeroVariant key, and an unknown or
    // missing design falls back to B. Because remember has no key, the choice is made on first
    // composition and is not recomputed if module changes later.
    val variant = remember {
        mutableStateOf(
            HeroVariant.values().firstOrNull { it.key == module.moduleConfig.cardDesign } ?: HeroVariant.B
        )
    }

    // Keyed on Unit, so the load starts only when the composable first enters composition and not
    // on each recomposition.
    LaunchedEffect(Unit) {
        model.loadHero(module.preset)
    }

    // The lookup uses the same h_2.f key that loadHero writes under. It is null until that
    // coroutine has stored an entry, and in that case nothing at all is drawn.
    val uiState = model.uiStates[h_2.f(module.preset)]
    uiState?.let { state ->
        when (val hero =  state.hero) {
            is Result.Failure -> {
                val result = hero.error

            }
            is Result.Success -> {
                val result = hero.data
                // A Success holding null data, which is the initial and loading value, draws
                // nothing, and so does an empty list.
                result?.let { data ->
                    if (data.isNotEmpty()) {
                        when (variant.value) {
                            HeroVariant.A -> HeroVariantA(data, onVideoClick, onGalleryClick, onNewsClick, onCTAClick, onMatchClick, HeroVariant.A, model.session.config)
                            HeroVariant.B -> HeroVariantB(data, onVideoClick, onGalleryClick, onNewsClick, onCTAClick, onMatchClick, HeroVariant.B, model.session.config)
                        }
                    }
                }
            }
        }

        // During loading the entry's hero is the default Success(null), so only this bar is shown
        // until the result replaces the entry.
        if (state.loading) ProgressBarModule()
    }
}

@Composable
fun ShowHeroItem(
    heroItems: List<HeroItem>,
    index: Int,
    onVideoClick: (VideoItem) -> Unit,
    onGalleryClick: (Gallery) -> Unit,
    onNewsClick: (News) -> Unit,
    onCTAClick: (Cta) -> Unit,
    onMatchClick: (Match) -> Unit,
    heroVariant: HeroVariant,
    config: Config
) {
    // index must lie within heroItems. Item kinds not matched below draw nothing.
    when (val heroItem = heroItems[index]) {
        is HeroItem.Video -> {
            HeroVideoItem(heroItem.video, heroVariant, onVideoClick)
        }
        is HeroItem.Gallery -> {
            HeroGalleryItem(heroItem.gallery, heroVariant, onGalleryClick)
        }
        is HeroItem.Cta -> {
            HeroCTAItemDrawer(heroItem.cta, heroVariant, onCTAClick)
        }
        is HeroItem.News -> {
            HeroNewsItemDrawer(heroItem.news, heroVariant, onNewsClick)
        }
        is HeroItem.Match -> {
            // Match items get their colours from the current overrides combined with the config's
            // football accessibility preset.
            DetailMatchColorsKey(theme = LocalColorsOverrides.current, preset = config.accessibilityHeroFootball) {
                HeroFootballGameItemDrawer(heroItem.match, heroVariant, config) { onMatchClick(it) }
            }
        }
        else -> {}
    }
}
