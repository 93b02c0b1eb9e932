package app.mappers

import android.content.Context
import app.navigation2.Section
import app.onboarding3.Interest
import com.lfp.rac.R
import com.weldaria.maker.repositories.remote.dto.onboarding.WelcomeDto

object DtoMappers {
    /**
     * The interests the welcome offers (the sections whose flag is true), none selected yet, in
     * the order news, videos, galleries, matches, stats, club.
     */
    fun toInterests(dto: WelcomeDto, context: Context): List<Interest> = listOf(
        Triple(dto.news, R.string.news_interest, Section.NEWS),
        Triple(dto.videos, R.string.videos_interest, Section.VIDEOS),
        Triple(dto.galleries, R.string.galleries_interest, Section.GALLERIES),
        Triple(dto.matches, R.string.matches_interest, Section.MATCHES),
        Triple(dto.stats, R.string.stats_interest, Section.STATS),
        Triple(dto.club, R.string.club_interest, Section.CLUB)
    ).filter { it.first == true }
        .map { (_, label, section) -> Interest(context.getString(label), false, section) }
}
