/*
 * Immutable value holding a button's name, page, source, URL, link target, position and type.
 */
package app.content.model2

import app.model.LinkTarget

data class ButtonPage(
	val name: String,
	val page: String,
	val source: String,
	val url: String,
	val target: LinkTarget,
	val position: String,
	val type: String
)
