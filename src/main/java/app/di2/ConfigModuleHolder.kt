package app.di2

import org.koin.core.module.Module
import org.koin.dsl.module

object ConfigModuleHolder {
  /**
   * Evaluated once, on first access to this object, from ConfigModuleDefinition.
   */
  val module: Module = module(false, false, ConfigModuleDefinition)
}
