/*
 * Callback that receives the new float each time a value changes.
 */
package callbacks

interface FloatListener {
    fun onValueChanged(value: Float)
}
