package storecard

/**
 * Store card style variants, each identified by its style key.
 */
public enum class StoreCardType(public val key: String) {
    /**
     * The key strings, not the entry names, identify each style, so keep them unique.
     */
    A("store-card-a"),
    B("store-card-b"),
    C("store-card-c"),
    D("store-card-d"),
    E("store-card-e");
}
