package app.format

import java.util.Locale

/**
 * Prices as the shop cards show them, before the currency sign: two decimals in the device's
 * locale, e.g. 59.9 gives "59.90" ("59,90" in Spanish).
 */
object PriceFormatter {
    fun format(price: Float): String = String.format(Locale.getDefault(), "%.2f", price)
}
