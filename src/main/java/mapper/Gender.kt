/*
 * Two fixed genders, each paired with the lowercase key string that getKey returns.
 */
package mapper

enum class Gender(private val key: String) {
    MALE("male"),
    FEMALE("female");

    fun getKey(): String {
        return key
    }
}
