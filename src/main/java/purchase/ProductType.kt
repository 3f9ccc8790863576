package purchase

/**
 * How an in-app product is sold: consumed after each purchase so it can be bought again
 * (donations), or bought once and kept (no ads).
 */
enum class ProductType {
    IN_APP_CONSUMABLE,
    IN_APP_NOT_CONSUMABLE
}
