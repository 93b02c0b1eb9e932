package country

import com.weldaria.maker.repositories.remote.dto.profile.CountriesInfoDto

/** The countries the edit-profile screen offers, in the order the countries endpoint sends them. */
data class CountryOptions(val countries: List<Country>)

/** One country: id is the code stored in the profile, prefix its phone prefix. */
data class Country(val id: String, val name: String, val prefix: String)

/** A null list gives no options; entries without an id are dropped, since no profile can store them. */
fun CountriesInfoDto.toCountryOptions(): CountryOptions = CountryOptions(
    countries.orEmpty().mapNotNull { dto ->
        dto.id?.let { Country(id = it, name = dto.name.orEmpty(), prefix = dto.prefix.orEmpty()) }
    }
)
