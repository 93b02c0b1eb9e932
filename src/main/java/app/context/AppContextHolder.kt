/*
 * Takes an Android Context only as a constructor parameter, not a stored property.
 */
package app.context

import android.content.Context

class AppContextHolder(
    context: Context
)
