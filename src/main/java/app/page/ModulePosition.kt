/*
 * Used by ModuleHeaderModel to place a header at the top or bottom.
 */
package app.page

enum class ModulePosition {
    TOP, BOTTOM
}
