package app.news.blocks

import app.content.model2.DataModule
import app.model.Gallery
import app.model.Image
import app.model.VideoItem
import app.page.Preset

/**
 * One block of a news body, drawn in the order the article gives.
 */
sealed class ContentBlock

data class TextContentBlock(val text: String) : ContentBlock()

/** An image with its optional caption. */
data class ImageContentBlock(val image: Image, val caption: String?) : ContentBlock()

data class VideoContentBlock(val video: VideoItem) : ContentBlock()

/** A gallery preview; an empty caption shows the gallery's own title. */
data class GalleryContentBlock(val gallery: Gallery, val caption: String) : ContentBlock()

/** A form embedded in the article, with the preset it is sent under. */
data class FormContentBlock(val dataModule: DataModule, val preset: Preset) : ContentBlock()
