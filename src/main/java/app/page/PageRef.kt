/*
 * Refers to a page by id or by value, both stored as route.
 */
package app.page

sealed class PageRef(val route: String) {
    class PageRefId(pageId: String) : PageRef(pageId)
    class PageRefValue(value: String) : PageRef(value)
}
