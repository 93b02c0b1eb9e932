package app.pin

import com.lfp.rac.R

object PinValidator {

    /**
     * Returns a PIN error string resource, null when there is nothing to report,
     * or -1 when the input matches the default value
     * (strict: both non-empty and equal; non-strict: both empty).
     */
    @JvmStatic
    fun validatePin(defaultValue: String, input: String, strict: Boolean): Int? {
        // Any empty side or mismatch reports input errors, but an equal non-empty pair returns -1
        // even when short, e.g. "12" vs "12".
        if (strict) {
            if (defaultValue.isEmpty() || input.isEmpty() || defaultValue != input) {
                return when {
                    input.isEmpty() -> R.string.dp_error_pin_empty
                    input.length < 3 -> R.string.dp_error_pin_short
                    else -> null
                }
            }
        } else {
            // This is false only when both are empty, so -1 comes just from ("", ""); empty input
            // alone gives null.
            if (defaultValue.isNotEmpty() || input.isNotEmpty() || defaultValue != input) {
                if (input.isEmpty()) return null
                if (input.length in 1..2) return R.string.dp_error_pin_short
                return null
            }
        }
        return -1
    }

}
