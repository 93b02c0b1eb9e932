/*
 * Pairs each QR error kind with an exception name string held in type.
 */
package app.preview

enum class QrErrorType(val type: String) {
    EXPIRED_QR("aggregate_root_not_found_exception"),
    ID_NOT_VALID("invalid_identifier_exception"),
}
