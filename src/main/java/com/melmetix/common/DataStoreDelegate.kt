package com.melmetix.common

/** Keeps the SDK's own small values between runs (for now the prediction claim tokens, as JSON). */
interface DataStoreDelegate {
    var widgetClaimToken: String?
}
