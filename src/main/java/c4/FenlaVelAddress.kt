package c4

import fenlavel.FenlaVel

/**
 * The directory's postal address on one line: street, postal code, city, province and country,
 * skipping the empty parts.
 */
fun FenlaVel.fullAddress(): String =
    listOf(address, postalCode, city, province, country).filter { it.isNotBlank() }.joinToString(", ")
