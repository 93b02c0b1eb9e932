/*
 * Wraps a gallery click lambda by delegation, so instances are invoked like it.
 */
package com.weldaria.maker.common.gallery.ui.latestgalleries

import app.model.Gallery

class OnGalleryClickHandler(
        private val onGalleryClick: (gallery: Gallery) -> Unit
) : (Gallery) -> Unit by onGalleryClick
