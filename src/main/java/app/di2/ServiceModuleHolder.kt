package app.di2

import org.koin.core.module.Module
import org.koin.dsl.module

object ServiceModuleHolder {
  /**
   * Evaluated once, on first access to this object, from ServiceModuleDefinition.
   */
  val module: Module = module(false, false, ServiceModuleDefinition)
}
