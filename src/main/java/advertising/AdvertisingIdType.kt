package advertising

/**
 * Constant names are sent as identity aliases, so renaming them changes the values sent.
 */
enum class AdvertisingIdType {
    AVID, // App Scope
    MAID, // Advertising ID (IDFA / GAID)
}
