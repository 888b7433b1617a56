/*
 * Lists the app's Koin dependency modules for start-up.
 */
package unnamed

import com.base.a239_alexanew.di.coreModule
import com.base.a239_alexanew.di.viewModelModule
import com.data.module.dataStoreModule
import com.data.module.networkModule
import com.data.module.repositoryModule
import com.data.module.roomModule
import org.koin.core.module.Module

/** Every Koin module of the app, in the order MyApplication loads them. */
object KoinModules {
    /**
     * This is a getter, so each read builds a new list. The modules come in the list's order, with
     * the core and view-model modules first.
     */
    val appModules: List<Module>
        get() = listOf(
            coreModule,
            viewModelModule,
            networkModule,
            repositoryModule,
            dataStoreModule,
            roomModule,
        )
}
