/*
 * Two state markers, loading and loaded, that carry no data.
 */
package com.weldaria.maker.common.gallery.ui.detail

sealed class GalleryDetailState {
    class LoadingState : GalleryDetailState()
    class LoadedState : GalleryDetailState()
}
