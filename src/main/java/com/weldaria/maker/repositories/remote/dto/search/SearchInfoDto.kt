package com.weldaria.maker.repositories.remote.dto.search

/**
 * One hit of a search, whatever its kind (news, gallery, video or player).
 */
abstract class SearchInfoDto
