package app.auth

import java.io.IOException

/**
 * The access token could not be refreshed (a second 401, or the refresh call failed). An
 * IOException, so OkHttp hands it to the caller as a failed call.
 */
class AuthenticationException : IOException()
