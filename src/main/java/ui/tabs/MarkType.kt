package ui.tabs

/**
 * The product hub's tabs, in the order NavigationBarPane shows them (onTab1..onTab4).
 * Its users are the product hub and its overview view model.
 */
enum class MarkType { INSTRUCTION, ACCESSORIES, REGISTRATIONS, DOCUMENTS }
