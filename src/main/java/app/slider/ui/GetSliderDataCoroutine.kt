/*
 * Loads the items for one slider preset into the view model's sliderStates map. It first stores a
 * loading state under the item's key, then replaces it with the fetched result. The source type
 * picks news, gallery, video or a custom collection. For the first three, latest == true uses the
 * latest fetch and anything else uses the filtered, unsorted fetch.
 */
package app.slider.ui

import com.google.android.gms.internal.ads.h_2
import com.google.android.gms.internal.ads.ob1
import com.weldaria.maker.ui.slider.ui.SliderViewModel
import app.content.model.SectionType
import app.page.Preset

suspend fun SliderViewModel.getSliderData(sliderItem: Preset) {
    val key = h_2.f(sliderItem)
    // Writing the loading entry before any suspend call lets observers of this key show progress
    // until the same key is overwritten below.
    sliderStates[key] = SliderItemsUiState(loading = true)

    // For source types outside these four, the loading = true entry is left in place.
    when (ob1.h(sliderItem.source)) {
      SectionType.NEWS -> {
        // latest is nullable, so null takes the filtered branch, the same as false.
        val result = if (sliderItem.latest == true) {
          latestNews.getLatestNews(sliderItem)
        } else {
          latestNews.getFilteredNewsNotSorted(sliderItem)
        }
        sliderStates[key] = SliderItemsUiState(
          loading = false,
          items = result
        )
      }

      SectionType.GALLERY -> {
        val result = if (sliderItem.latest == true) {
          latestGalleries(sliderItem)
        } else {
          latestGalleries.getFilteredGalleriesNotSorted(sliderItem)
        }

        sliderStates[key] = SliderItemsUiState(
          loading = false,
          items = result
        )
      }

      SectionType.VIDEO -> {
        val result = if (sliderItem.latest == true) {
          latestVideos.getLatestVideos(sliderItem, useCache = false)
        } else {
          latestVideos.getFilteredVideosNotSorted(sliderItem, useCache = false)
        }

        sliderStates[key] = SliderItemsUiState(
          loading = false,
          items = result
        )
      }

      SectionType.CUSTOM -> {
        val result = customCollectionCtaSlider(sliderItem)

        sliderStates[key] = SliderItemsUiState(
          loading = false,
          items = result
        )
      }

      else -> { /* no-op */ }
    }
}
