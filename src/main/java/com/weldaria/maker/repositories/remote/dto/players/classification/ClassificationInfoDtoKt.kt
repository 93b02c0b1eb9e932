/*
 * Builds a fixed sample ClassificationInfoDto from ten ClassificationItemDtoMock entries.
 */
package com.weldaria.maker.repositories.remote.dto.players.classification

fun ClassificationInfoDtoMock(): ClassificationInfoDto {
    // The total of 10 matches the ten listed entries only by hand, so change both together.
    return ClassificationInfoDto(
        10,
        listOf(
            ClassificationItemDtoMock(),
            ClassificationItemDtoMock(),
            ClassificationItemDtoMock(),
            ClassificationItemDtoMock(),
            ClassificationItemDtoMock(),
            ClassificationItemDtoMock(),
            ClassificationItemDtoMock(),
            ClassificationItemDtoMock(),
            ClassificationItemDtoMock(),
            ClassificationItemDtoMock(),
        )
    )
}
