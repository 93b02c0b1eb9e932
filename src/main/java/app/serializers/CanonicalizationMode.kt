/*
 * Defines two modes, DISABLED and CANONICALIZE, as a plain enum without behaviour.
 */
package app.serializers

enum class CanonicalizationMode {
	DISABLED, CANONICALIZE;
}
