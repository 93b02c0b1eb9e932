/*
 * Bundles optional style objects for four header layouts, each possibly null.
 */
package app.home.style

data class Layouts(
    val footballHeaderPlayer: FootballHeaderPlayer?,
    val headerGallery: HeaderGallery?,
    val headerNews: HeaderNewsColors?,
    val headerVideo: HeaderVideoColors?
)
