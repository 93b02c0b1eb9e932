/*
 * Immutable value pairing a URL and page with an image and a source string.
 */
package app.content.model2

import app.model.Image

data class CustomCollectionCta(
	val url: String,
	val page: String,
	val image: Image,
	val source: String
)
