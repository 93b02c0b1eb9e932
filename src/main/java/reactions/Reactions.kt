/*
 * Mutable counts for four reaction kinds, with data-class value equality.
 */
package reactions

data class Reactions(
    var celebration : Int,
    var surprise : Int,
    var sad : Int,
    var champions : Int
)
