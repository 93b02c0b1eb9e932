package app.repositories

/**
 * Each store is touched only when its fetchAll returns non-null; the code is blanked, not removed.
 */
suspend fun ProfileRepository.clearCredentials() {
        profileStore.fetchAll()?.let {
            profileStore.delete(it)
        }

            // resets the stored token
            tokenStore.fetchAll()?.let {
                tokenStore.delete(it)
            }

            // resets the code to get the token
            druidUrlStore.putString("CODE_TO_GET_TOKEN", "")
}
