package app.productinfo

/** The titles the registration sheet lists ([SelectionBottomSheet] hands the clicked title back). */
typealias RegistrationUniversalListState = List<String>
