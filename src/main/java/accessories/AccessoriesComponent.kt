package accessories

import org.koin.dsl.module

/**
 * Declares no definitions, so loading it adds nothing to Koin.
 */
val accessoriesComponentModule = module { }
