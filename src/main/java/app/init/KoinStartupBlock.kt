/*
 * Runs as the startKoin declaration block. It sets Android logging at INFO and supplies the
 * Application as the Android context. It also reads environment properties and then loads the
 * application's Koin modules.
 */
package app.init

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

class KoinStartupBlock(private val application: Application) : (KoinApplication) -> Unit {

    override fun invoke(koinApplication: KoinApplication) {

        koinApplication.apply {
            androidLogger(Level.INFO)
            // The qualified this selects the constructor's Application field. Definitions that ask
            // Koin for the Android context receive this object.
            androidContext(this@KoinStartupBlock.application)
            // Settings such as api.base_url may come from system properties.
            environmentProperties()

            // All twelve modules load together into one context. A type bound in two of them
            // clashes unless its definition allows override.
            modules(
                listOf(
                    app.di2.CoreModuleFactory.module,
                    app.di.FeatureModuleHolder,
                    app.di.AppModuleHolder,
                    app.di.StorageModuleFactory.module,
                    app.di.RepositoryModuleHolder,
                    app.di2.StoreModuleHolder.module,
                    app.di2.PresenterModuleHolder.module,
                    app.di.DataModuleHolder.module,
                    app.di2.AppModules.appModule,
                    app.di2.DispatcherModuleHolder.module,
                    app.di2.PrefixModuleHolder.module,
                    app.di2.DeepLinkModuleHolder.module
                )
            )
        }
    }
}
