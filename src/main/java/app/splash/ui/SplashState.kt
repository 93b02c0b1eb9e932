/*
 * Holds the splash load result, which starts as a success with no config.
 */
package app.splash.ui

import app.config2.SplashScreenConfig
import app.repositories.ErrorResult
import app.result.Result

data class SplashState(
    val result: Result<ErrorResult, SplashScreenConfig?> = Result.Success(null),
)
