package com.melmetix.engagementsdk

/** Why a widget went away. */
enum class DismissAction { TIMEOUT }
