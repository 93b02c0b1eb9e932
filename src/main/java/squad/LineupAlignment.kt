package squad

/**
 * A team's formation as digits ("433") and the shirt numbers of its starters laid out for the
 * pitch: lines (goalkeeper first) of columns of rows of numbers.
 */
data class LineupAlignment(
    val formation: String,
    val alignment: List<List<List<List<Int>>>>,
)
