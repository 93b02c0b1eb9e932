/*
 * Wraps a GalleryRepository, exposing it as the read-only repository property.
 */
package gallery.usecase

import app.repositories.GalleryRepository

class GalleryRepositoryWrapper(val repository: GalleryRepository)
