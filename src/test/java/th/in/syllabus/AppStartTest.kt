/*
 * Checks that Robolectric builds the manifest's application, and that every definition in the
 * listed Koin modules resolves from the running container to an instance of its declared type. The
 * file-level suppressions let it read the modules' definitions and cast their types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package th.`in`.syllabus

import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import kotlin.reflect.KClass
import org.robolectric.RuntimeEnvironment

class AppStartTest : AppTest() {

    @Test
    fun appStartsFromTheManifestAndEveryDefinitionResolves() {
        assertTrue(RuntimeEnvironment.getApplication() is MainApplication)
        val koin = GlobalContext.get()
        val modules = listOf(
            app.di2.CoreModuleFactory.module, app.di.FeatureModuleHolder, app.di.AppModuleHolder,
            app.di.StorageModuleFactory.module, app.di.RepositoryModuleHolder, app.di2.StoreModuleHolder.module,
            app.di2.PresenterModuleHolder.module, app.di.DataModuleHolder.module, app.di2.AppModules.appModule,
            app.di2.DispatcherModuleHolder.module, app.di2.PrefixModuleHolder.module, app.di2.DeepLinkModuleHolder.module
        )
        // Each lookup uses the definition's qualifier and no parameters; a definition that cannot
        // be built throws from koin.get and fails the test.
        modules.flatMap { it.definitions }.forEach { definition ->
            assertTrue(definition.primaryType.isInstance(koin.get(definition.primaryType as KClass<Any>, definition.qualifier, null)))
        }
    }
}
