package accessories

import accessories.events.AccessoryEventBus
import accessories2.AccessoryRepository
import accessories2.ChunkedQueryExecutor
import accessories3.IxveNoApi
import accessories3.IxveNoClient
import app.accessories3.AccessoriesRepository
import app.database.DriverFactory
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The accessories component: the database driver, the accessories API, the cache, the event bus
 * and the repository over them, each one singleton (the same five as SetupLambda's opcode 7).
 */
val accessoriesComponentModule = module {
    single { DriverFactory(androidContext()) }
    single<IxveNoApi> { IxveNoClient() }
    single<ChunkedQueryExecutor> { AccessoryRepository() }
    single { AccessoryEventBus() }
    single { AccessoriesRepository() }
}
