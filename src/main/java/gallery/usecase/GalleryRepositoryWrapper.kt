package gallery.usecase

import app.repositories.GalleryRepository

class GalleryRepositoryWrapper(private val repository: GalleryRepository)
