/*
 * Builds the presenter Koin module from PresenterModuleDefinition; it is not created at start and
 * does not override other definitions.
 */
package app.di2

import org.koin.core.module.Module
import org.koin.dsl.module

object PresenterModuleHolder {
  /**
   * Evaluated once, on first access to this object, from PresenterModuleDefinition.
   */
  val module: Module = module(false, false, PresenterModuleDefinition)
}
