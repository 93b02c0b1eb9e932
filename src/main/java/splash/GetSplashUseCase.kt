package splash

import app.buttons.logMessage
import app.config2.SplashScreenConfig
import app.config2.SplashVariant
import app.logging.ErrorLogger
import app.model.AppSession
import app.repositories.ErrorResult
import app.repositories.SplashRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.onFailure
import com.weldaria.maker.repositories.remote.dto.splash.SplashDto

class GetSplashUseCase(private val repository: SplashRepository) {

    /**
     * Fetches the splash screen of the session's country (its iso code); any error becomes a
     * logged Failure.
     */
    suspend operator fun invoke(session: AppSession): Result<ErrorResult, SplashScreenConfig?> = try {
        Result.Success(repository.fetchSplash(session.isoCode).toSplashScreenConfig())
    } catch (e: Throwable) {
        ErrorLogger.log(e)
        Result.Failure(e.toErrorResult())
    }.onFailure {
        logMessage(it.errorMessage())
    }
}

/**
 * Unknown or missing variants fall back to DEFAULT; sponsors without a logo url are left out.
 */
fun SplashDto.toSplashScreenConfig(): SplashScreenConfig {
    val screen = splash.app_splash_screen
    return SplashScreenConfig(
        hasClaim = screen.hasClaim ?: false,
        claim = screen.claim.orEmpty(),
        splashVariant = SplashVariant.values().firstOrNull { it.getKey() == screen.variantBackground }
            ?: SplashVariant.DEFAULT,
        splashImage = screen.imageBackground?.url.orEmpty(),
        shieldImage = screen.imageShield?.url.orEmpty(),
        hasPill = screen.hasShieldPill ?: false,
        hasShield = screen.hasShield ?: false,
        hasSponsors = screen.hasSponsors ?: false,
        sponsorList = sponsors.mapNotNull { it.logo?.url }
    )
}
