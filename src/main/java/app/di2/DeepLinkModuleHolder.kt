/*
 * Exposes the deep-link Koin module.
 */
package app.di2

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every caller receives this same Module object.
 */
object DeepLinkModuleHolder {
  /**
   * Evaluated once, on first access to this object, from DeepLinkModuleDefinition.
   */
  val module: Module = module(false, false, DeepLinkModuleDefinition)
}
