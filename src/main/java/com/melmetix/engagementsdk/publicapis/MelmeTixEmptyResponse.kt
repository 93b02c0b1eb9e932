package com.melmetix.engagementsdk.publicapis

/** Result of calls whose response carries no data (deletes and the like). */
class MelmeTixEmptyResponse
