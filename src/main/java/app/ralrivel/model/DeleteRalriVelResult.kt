/*
 * Flattens a wallet-pass DTO into a model whose every field is a non-null string.
 */
package app.ralrivel.model

import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelDto

/** One wallet pass with every field the server holds for it; missing fields are empty. */
data class DeleteRalriVelResult(
    val id: String,
    val number: String,
    val type: String,
    val name: String,
    val code: String,
    val firstName: String,
    val lastName: String,
    val documentType: String,
    val documentNumber: String
)

/**
 * Each null becomes "", so a missing value and an empty one look the same afterwards. The model's
 * name is taken from holderName.
 */
fun RalriVelDto.toModel(): DeleteRalriVelResult = DeleteRalriVelResult(
    id = id.orEmpty(),
    number = number.orEmpty(),
    type = type.orEmpty(),
    name = holderName.orEmpty(),
    code = code.orEmpty(),
    firstName = firstName.orEmpty(),
    lastName = lastName.orEmpty(),
    documentType = documentType.orEmpty(),
    documentNumber = documentNumber.orEmpty()
)
