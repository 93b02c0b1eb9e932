/*
 * Pairs a total count with a list of magazines; nothing ties total to data.size.
 */
package magazine

data class Magazines(
    val total: Int,
    val data: List<Magazine>
)
