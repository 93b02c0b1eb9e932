package config

/**
 * Each mode carries a lowercase string that getType() returns.
 */
enum class ConnectionMode(private val type: String) {
    CLIENT("client"),
    MASTER("master"),
    MIXED("mixed");

    fun getType(): String {
        return type
    }
}
