package app.di2

import org.koin.core.module.Module
import org.koin.dsl.module

object ParserModuleHolder {
  /**
   * Evaluated once, on first access to this object, from ParserModuleDefinition.
   */
  val module: Module = module(false, false, ParserModuleDefinition)
}
