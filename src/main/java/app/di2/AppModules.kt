/*
 * Builds one Koin module whose factory bindings all come from FactoryModuleDefinition.
 */
package app.di2

import org.koin.dsl.module

object AppModules {

    val appModule = module(false, false, FactoryModuleDefinition.instance)

}
