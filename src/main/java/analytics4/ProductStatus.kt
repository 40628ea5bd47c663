package analytics4

/** Product statuses that analytics leaves out (a product's status string is the constant's name). */
enum class ProductStatus {
    TEST, DRAFT, ARCHIVED
}
