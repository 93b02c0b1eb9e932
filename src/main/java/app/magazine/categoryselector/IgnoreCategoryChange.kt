/*
 * No-op text change handler, so a read-only field discards any input.
 */
package app.magazine.categoryselector

object IgnoreCategoryChange : (String) -> Unit {
    override fun invoke(newValue: String) {}
}
