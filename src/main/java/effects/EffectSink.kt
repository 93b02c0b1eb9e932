/*
 * Marks receivers of routed effects as a kind of EffectTarget.
 */
package effects

import targets.EffectTarget

interface EffectSink : EffectTarget
