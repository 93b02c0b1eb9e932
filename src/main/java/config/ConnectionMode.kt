package config

/**
 * Each mode carries a lowercase string, read as type or through getType().
 */
enum class ConnectionMode(@get:JvmName("typeValue") val type: String) {
    CLIENT("client"),
    MASTER("master"),
    MIXED("mixed");

    fun getType(): String {
        return type
    }
}
