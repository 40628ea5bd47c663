@file:JvmName("RepositoryModule")

package repository

import org.koin.dsl.module

/**
 * The repositories dataModule loads when it is declared. Its definitions are not in this build:
 * nothing resolves a type from it, so it loads empty.
 */
val repositoryModule = module { }
