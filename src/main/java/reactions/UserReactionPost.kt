/*
 * Reaction payload whose user id may be null; the one-argument constructor leaves it null.
 */
package reactions

data class UserReactionPost(
    var userId : String?,
    val type : String,
) {
    constructor(type : String) : this(null, type)
}
