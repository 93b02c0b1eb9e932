/*
 * Turns a stream of paged fan-directory DTOs into paged FenlaVel models by wrapping the upstream
 * Flow and re-emitting each PagingData with a per-item mapping. The downstream collector drives
 * the work: collect subscribes to upstream through PagingMapCollector, and its emit maps the page
 * data and forwards it. Null DTO fields are replaced with defaults, and social links are gathered
 * into a list.
 */
package galvalix

import androidx.paging.PagingData
import androidx.paging.map
import app.model.Image
import app.model.ImageMetadata
import app.model.SocialNetwork
import com.bumptech.glide.manager.g_2
import com.weldaria.maker.repositories.remote.dto.fan.FenlaVelDto
import fenlavel.FenlaVel
import java.text.DecimalFormat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FenlaVelPagingMapper(
    private val upstream: Flow<PagingData<FenlaVelDto>>,
) : Flow<PagingData<FenlaVel>> {
    /**
     * Each call subscribes to upstream anew and forwards through a fresh wrapper, so nothing is
     * shared between collectors and the flow stays cold.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<FenlaVel>>) {
        upstream.collect(PagingMapCollector<Any>(collector))
    }

    private class PagingMapCollector<T>(
        private val collector: FlowCollector<PagingData<FenlaVel>>,
    ) : FlowCollector<PagingData<FenlaVelDto>> {
        /**
         * PagingData.map does not convert items on the spot; it returns new PagingData whose items
         * pass through the lambda as the paging library loads them, so emit returns without
         * walking any list.
         */
        override suspend fun emit(value: PagingData<FenlaVelDto>) {
            collector.emit(
                value.map { dto ->
                    val id = dto.id.orEmpty()
                    val name = dto.name.orEmpty()
                    val isEnrolled = dto.isEnrolled ?: false
                    // The pattern groups integer digits by three and keeps at most two fraction
                    // digits, rounding half-even. In an English locale 1234567 gives "1,234,567"
                    // and 1234.567 gives "1,234.57", and the separators follow the default locale.
                    val members = dto.members?.let { DecimalFormat("###,###.##").format(it) } ?: "0"
                    val foundationYear = dto.foundationYear ?: 0
                    val address = dto.address.orEmpty()
                    val city = dto.city.orEmpty()
                    val province = dto.province.orEmpty()
                    val country = dto.country.orEmpty()
                    val postalCode = dto.postalCode.orEmpty()
                    val mainTelephone = dto.mainTelephone.orEmpty()
                    val secondaryTelephone = dto.secondaryTelephone.orEmpty()
                    val email = dto.email.orEmpty()
                    val website = dto.website.orEmpty()
                    val facebookUrl = dto.facebookUrl.orEmpty()
                    val instagramUrl = dto.instagramUrl.orEmpty()
                    val twitterUrl = dto.twitterUrl.orEmpty()
                    val venueLocation = dto.venueLocation.orEmpty()
                    // Without a DTO logo, the model gets an Image whose id, url, alt, identifier
                    // and thumbnail fields are all empty strings rather than null.
                    val logo =
                        dto.logo?.let { g_2.q(it) } ?: Image(
                            id = "",
                            identifierProcessed = "",
                            alt = "",
                            url = "",
                            thumbnail = ImageMetadata("", ""),
                        )
                    val publishedAt = dto.publishedAt.orEmpty()
                    // Only URLs that are non-empty after the defaults above produce an entry,
                    // always in the order Instagram, Facebook, Twitter, and with none the list is
                    // empty. The raw URLs are still passed separately on the model.
                    val socialNetworks = mutableListOf<SocialNetwork>()

                    if (instagramUrl.isNotEmpty()) {
                        socialNetworks.add(
                            SocialNetwork(
                                name = "Instagram",
                                url = instagramUrl,
                                type = "instagram",
                            ),
                        )
                    }

                    if (facebookUrl.isNotEmpty()) {
                        socialNetworks.add(
                            SocialNetwork(
                                name = "Facebook",
                                url = facebookUrl,
                                type = "facebook",
                            ),
                        )
                    }

                    if (twitterUrl.isNotEmpty()) {
                        socialNetworks.add(
                            SocialNetwork(
                                name = "Twitter",
                                url = twitterUrl,
                                type = "twitter",
                            ),
                        )
                    }

                    FenlaVel(
                        id = id,
                        name = name,
                        isEnrolled = isEnrolled,
                        members = members,
                        foundationYear = foundationYear,
                        address = address,
                        city = city,
                        province = province,
                        country = country,
                        postalCode = postalCode,
                        mainTelephone = mainTelephone,
                        secondaryTelephone = secondaryTelephone,
                        email = email,
                        website = website,
                        facebookUrl = facebookUrl,
                        instagramUrl = instagramUrl,
                        twitterUrl = twitterUrl,
                        venueLocation = venueLocation,
                        logo = logo,
                        publishedAt = publishedAt,
                        socialNetworks = socialNetworks,
                    )
                },
            )
        }
    }
}
