package tokens

/**
 * Marks what the design-token sets (designtokens.*Tokens) are built from: the theme input the
 * palette classes pass to their token supertypes.
 */
interface TokenMarker
