/*
 * Lists the onboarding screens in order, keyed from 1 as the bottom bar expects.
 */
package app.navigation2

enum class OnBoardingStep(val key: Int) {
    WELCOME(1),
    TEAMS(2),
    PLAYERS(3),
    INTERESTS(4)
}
