/*
 * Builds the dispatcher Koin module from DispatcherModuleDefinition; it is not created at start
 * and does not override other definitions.
 */
package app.di2

import org.koin.core.module.Module
import org.koin.dsl.module

object DispatcherModuleHolder {
  /**
   * Evaluated once, on first access to this object, from DispatcherModuleDefinition.
   */
  val module: Module = module(false, false, DispatcherModuleDefinition)
}
