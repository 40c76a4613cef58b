/*
 * Builds the prefix Koin module from PrefixModuleDefinition; it is not created at start and does
 * not override.
 */
package app.di2

import org.koin.core.module.Module
import org.koin.dsl.module

object PrefixModuleHolder {
  /**
   * Evaluated once, on first access to this object, from PrefixModuleDefinition.
   */
  val module: Module = module(false, false, PrefixModuleDefinition)
}
