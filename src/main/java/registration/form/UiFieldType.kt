package registration.form

/**
 * Field type as the form shows it. Order matters: the keyboard type and the mapping from
 * the domain type go by ordinal (1 and 2 take e-mail input, 3 a phone number).
 */
enum class UiFieldType {
    TEXT,
    EMAIL,
    MATCHING_EMAIL,
    PHONE,
    DATE,
    LIST,
    STRING,
    UNKNOWN,
}
