/*
 * Immutable call-to-action record whose only nullable fields are id and page.
 */
package app.model

import app.page.PageConfig

data class CTA(
    val id: String?,
    val title: String,
    val subtitle: String,
    val source: String,
    val url: String,
    val button: String,
    val image: Image,
    val page: PageConfig?
)
