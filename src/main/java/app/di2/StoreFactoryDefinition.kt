package app.di2

import org.koin.core.module.Module

/**
 * Registers nothing: nothing resolves the intent store it once held.
 */
object StoreFactoryDefinition : Function1<Module, Unit> {
  override fun invoke(module: Module) {
  }
}
