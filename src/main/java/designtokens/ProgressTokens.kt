/*
 * These are progress-bar colours as Longs, covering the track, fill, completion, buffer and label
 * roles and two tints.
 */
package designtokens

import tokens.TokenMarker

/**
 * Progress-indicator colours, as packed colour values.
 */
abstract class ProgressTokens(
    marker: TokenMarker
) {
    abstract val progressTrack: Long
    abstract val progressTint20: Long
    abstract val progressFill: Long
    abstract val progressTint60: Long
    abstract val progressComplete: Long
    abstract val progressBuffer: Long
    abstract val progressLabel: Long
}
