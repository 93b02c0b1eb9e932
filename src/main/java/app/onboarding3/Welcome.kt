/*
 * Bundles optional welcome texts, a benefits list and selectable Interest entries.
 */
package app.onboarding3

data class Welcome(
    val id: String?,
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val benefits: List<String>?,
    val interestList: List<Interest>?,
)
