package com.melmetix.engagementsdk

/** Where the SDK's events would be reported, handed in by the app; nothing reports one yet. */
interface AnalyticsService
