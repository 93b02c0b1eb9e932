/*
 * Pairs a total count with a list of classification items.
 */
package app.classification

data class ClassificationInfo(
    val total: Int,
    val data: List<ClassificationItem>,
)
