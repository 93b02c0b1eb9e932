/*
 * A callback that takes an index and does nothing with it.
 */
package app.forminfo

object IndexCallback : Function1<Int, Unit> {
    override fun invoke(index: Int) {}
}
