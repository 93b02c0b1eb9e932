/*
 * The six kinds of page a PageConfig can declare in its type.
 */
package app.page

enum class PageType {
    HOME,
    LIST,
    MODULES,
    LINK,
    FOOTBALL_MATCH,
    EMPTY
}
