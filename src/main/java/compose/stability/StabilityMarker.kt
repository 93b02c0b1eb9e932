/*
 * Declares an empty class with no members, state or behaviour.
 */
package compose.stability

class StabilityMarker
