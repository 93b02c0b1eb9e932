package config

/**
 * The kinds of user. id is the number consents list in their userTypes (a logged-in user
 * without consents is targeted as 1, anyone else as 3); key and value are the type as the
 * backend and the stored fan write it ("fan", "prospects"), compared case-insensitively.
 */
enum class UserType(val id: Int, val key: String, val value: String) {
    FAN(1, "fan", "fan"),
    PROSPECTS(2, "prospects", "prospects"),
    GUEST(3, "guest", "guest")
}
