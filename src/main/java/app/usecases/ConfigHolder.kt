/*
 * Holds one AppContextHolder as dataSource, with no other state or behaviour.
 */
package app.usecases

import app.context.AppContextHolder

class ConfigHolder(
    val dataSource: AppContextHolder
)
