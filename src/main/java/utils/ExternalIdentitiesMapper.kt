package utils

import app.identity.ExternalIdentities
import app.identity.ExternalIdentity
import com.weldaria.maker.repositories.remote.dto.profile.externalIdentities.ExternalIdentitiesDto

/** A missing list reads as no identities; a missing name or value reads as an empty string. */
fun ExternalIdentitiesDto.toExternalIdentities() = ExternalIdentities(
    identities.orEmpty().map { ExternalIdentity(it.name ?: "", it.value ?: "") }
)
