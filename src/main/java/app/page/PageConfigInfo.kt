/*
 * Pairs a list of PageConfig with a total that is stored separately from data.
 */
package app.page

data class PageConfigInfo (
    val total: Int,
    val data: List<PageConfig>,
)
