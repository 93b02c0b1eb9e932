package com.weldaria.maker.repositories.remote.dto.profile.fanme

import ak.k_2

/**
 * Every field is nullable, so any may be absent. surname and lastname are separate keys. birthdate
 * and registrationDate stay unparsed strings. noSendDataToThirds may be null rather than false.
 */
data class FanMeUserDto(
    @k_2(name = "uuid")
    val uuid: String?,
    @k_2(name = "email")
    val email: String?,
    @k_2(name = "gender")
    val gender: String?,
    @k_2(name = "name")
    val name: String?,
    @k_2(name = "surname")
    val surname: String?,
    @k_2(name = "lastname")
    val lastname: String?,
    @k_2(name = "birthdate")
    val birthdate: String?,
    @k_2(name = "phone")
    val phone: String?,
    @k_2(name = "address")
    val address: String?,
    @k_2(name = "zip")
    val zip: String?,
    @k_2(name = "city")
    val city: String?,
    @k_2(name = "province")
    val province: String?,
    @k_2(name = "provinceCode")
    val provinceCode: String?,
    @k_2(name = "country")
    val country: String?,
    @k_2(name = "registrationDate")
    val registrationDate: String?,
    @k_2(name = "avatar")
    val avatar: String?,
    @k_2(name = "noSendDataToThirds")
    val noSendDataToThirds: Boolean?,
    @k_2(name = "extendedProperties")
    val extendedProperties: List<NameValueDto>?
)
