/*
 * Holds a total count together with a list of winner entries.
 */
package app.quavilor

data class QuaviLorPetition(
    val total: Int,
    val data: List<QuaviLor>
)
