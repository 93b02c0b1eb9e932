package util

/** The colour as eight hex digits, alpha first (AARRGGBB). */
fun toHex(argb: Int): String = "%08X".format(argb)
