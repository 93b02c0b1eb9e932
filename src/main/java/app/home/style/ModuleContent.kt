/*
 * Pairs an optional full standings style with an optional form style.
 */
package app.home.style

data class ModuleContent(
    val footballStandingsFull: FootballStandingsFull?,
    val form: FormModule?
) {
    override fun toString(): String =
        "Module(footballStandingsFull=$footballStandingsFull, form=$form)"
}
