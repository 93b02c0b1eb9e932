/*
 * These are the basic theme colour roles, from primary to error, each kept as a Long. A subclass
 * must provide all seven.
 */
package designtokens

import tokens.TokenMarker

/**
 * Surface roles, as packed colour values.
 */
abstract class SurfaceTokens(
    marker: TokenMarker
) {
    abstract val primary: Long
    abstract val secondary: Long
    abstract val tertiary: Long
    abstract val background: Long
    abstract val surface: Long
    abstract val outline: Long
    abstract val error: Long
}
