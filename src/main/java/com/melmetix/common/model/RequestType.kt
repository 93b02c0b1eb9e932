package com.melmetix.common.model

/** Whether a vote is sent as a new one (POST) or as a change of the earlier one (PATCH). */
enum class RequestType { POST, PATCH }
