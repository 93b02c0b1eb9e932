/*
 * Converts between the onboarding interest list and the profile interests DTO, using one flag for
 * each of NEWS, VIDEOS, GALLERIES, MATCHES, STATS and CLUB; any other section type is skipped in
 * both directions.
 */
package app.interests.mapping

import android.content.Context
import app.navigation2.Section
import app.onboarding3.Interest
import com.weldaria.maker.repositories.remote.dto.profile.InterestsDto
import com.lfp.rac.R

/**
 * Every flag starts false, so a section missing from the list is sent as false; a repeated type
 * keeps its last entry, e.g. [NEWS selected, NEWS unselected] gives news = false.
 */
fun List<Interest>.toInterestsDto(): InterestsDto {
    var news = false
    var videos = false
    var galleries = false
    var matches = false
    var stats = false
    var club = false
    forEach {
        when (it.type) {
            Section.NEWS -> news = it.isSelected
            Section.VIDEOS -> videos = it.isSelected
            Section.GALLERIES -> galleries = it.isSelected
            Section.MATCHES -> matches = it.isSelected
            Section.STATS -> stats = it.isSelected
            Section.CLUB -> club = it.isSelected
            else -> Unit
        }
    }
    return InterestsDto(null, null, news = news, videos = videos, galleries = galleries, matches = matches, stats = stats, club = club)
}

/**
 * Order and membership come from interestsStatic, titles from string resources and selection from
 * the DTO, with a null flag read as false; a type repeated in interestsStatic yields repeated
 * entries.
 */
fun InterestsDto.toInterestsList(context: Context, interestsStatic: List<Interest>): ArrayList<Interest> {
    val list = arrayListOf<Interest>()
    interestsStatic.forEach {
        when (it.type) {
            Section.NEWS -> list.add(Interest(context.getString(R.string.news_interest), news ?: false, type = Section.NEWS))
            Section.VIDEOS -> list.add(Interest(context.getString(R.string.videos_interest), videos ?: false, type = Section.VIDEOS))
            Section.GALLERIES -> list.add(Interest(context.getString(R.string.galleries_interest), galleries ?: false, type = Section.GALLERIES))
            Section.MATCHES -> list.add(Interest(context.getString(R.string.matches_interest), matches ?: false, type = Section.MATCHES))
            Section.STATS -> list.add(Interest(context.getString(R.string.stats_interest), stats ?: false, type = Section.STATS))
            Section.CLUB -> list.add(Interest(context.getString(R.string.club_interest), club ?: false, type = Section.CLUB))
            else -> Unit
        }
    }
    return list
}
