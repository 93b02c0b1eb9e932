/*
 * Flat immutable record that bundles text fields, start and end strings, image data, form
 * questions and response-limit settings into one value. Data class equality compares every field,
 * including the question list.
 */
package app.content.model2

import form.FormEntry
import app.model.Image
import app.model.ImageMetadata

/**
 * startAt and endAt stay plain strings, so nothing here parses or orders them. maxResponses is an
 * unconstrained Int.
 */
data class DataModule(
	val id: String,
	val title: String,
	val subtitle: String,
	val message: String,
	val notificationEmail: String,
	val textButton: String,
	val startAt: String,
	val endAt: String,
	val excerpt: String,
	val slug: String,
	val code: String,
	val source: String,
	val isStreaming: Boolean,
	val alt: String,
	val url: String,
	val height: Int,
	val width: Int,
	val thumbnails: ImageMetadata,
	val image: Image,
	val questions: List<FormEntry>,
    val exclusiveContent: Boolean,
	val maxResponsesReached: Boolean,
	val maxResponses: Int,
	val hideIfResponsesReachMax: Boolean,
	val messageIfResponsesReachMax: String
)
