/*
 * Pairs an interest name and Section type with a mutable selection flag.
 */
package app.onboarding3

import app.navigation2.Section

data class Interest(
    val name: String,
    var isSelected: Boolean,
    val type: Section,
)
