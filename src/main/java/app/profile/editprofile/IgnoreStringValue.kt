/*
 * Text change callback that discards every new value it receives.
 */
package app.profile.editprofile

object IgnoreStringValue : (String) -> Unit {
    override fun invoke(newValue: String) {
        //ignore
    }
}
