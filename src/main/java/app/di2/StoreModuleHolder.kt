/*
 * Builds a Koin module from StoreFactoryDefinition, which registers no definitions.
 */
package app.di2

import org.koin.core.module.Module
import org.koin.dsl.module

object StoreModuleHolder {
  val module: Module = module(false, false, StoreFactoryDefinition)
}
