package app.di2

import org.koin.core.module.Module
import org.koin.dsl.module

object RepositoryModuleHolder {
  /**
   * Evaluated once, on first access to this object, from RepositoryModuleDefinition.
   */
  val module: Module = module(false, false, RepositoryModuleDefinition)
}
