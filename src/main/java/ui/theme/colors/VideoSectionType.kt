/*
 * Tells provideRegularVideosColor which color source to use; only DETAIL has its own branch.
 */
package ui.theme.colors

enum class VideoSectionType{
    LISTVIDEOS,
    NEXTVIDEOS,
    DETAIL,
    MODULELATESTVIDEOS
}
