/*
 * Identity offset function, so slides start one full height away.
 */
package reactions3

object SlideOffset : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return p1
    }
}
