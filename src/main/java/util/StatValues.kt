package util

/**
 * The number stored under key in a stats map (as the server sends it), or NaN when the stats are
 * not a map or hold no number under that key.
 */
fun Any?.findStatValue(key: String): Float =
    ((this as? Map<*, *>)?.get(key) as? Number)?.toFloat() ?: Float.NaN
