package app.model

/**
 * Where a link opens: inside the app (SELF, a "_self" target) or outside it (EXTERNAL).
 */
enum class LinkTarget {
    SELF,
    EXTERNAL
}
