package app.registration4

/** Field type of the registration form from the server; mapped to the UI type by ordinal. */
enum class FieldType {
    TEXT,
    EMAIL,
    MATCHING_EMAIL,
    PHONE,
    DATE,
    LIST,
    STRING,
    UNKNOWN,
}
