/*
 * Bundles a title, subtitle and ButtonPage into one info block.
 */
package app.page

import app.content.model2.ButtonPage

data class Info(
    val title: String,
    val button: ButtonPage,
    val subtitle: String,
)
