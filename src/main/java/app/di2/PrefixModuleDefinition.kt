/*
 * Fills a Koin module with the two prefix bindings, and each one hands construction to its own
 * definition object.
 */
package app.di2

import app.features.createaccount.prefix.PrefixItemsDataSource
import app.features.createaccount.prefix.PrefixItemsRepository
import org.koin.core.module.Module

object PrefixModuleDefinition : Function1<Module, Unit> {
  /**
   * Factory kind: every get of either key runs the definition again and returns a new object.
   */
  override fun invoke(module: Module) {
    // Each key maps to a different class: PrefixItemsDataSource to PrefixItemsProvider,
    // PrefixItemsRepository to PrefixItemsMapper.
    module.factory<PrefixItemsDataSource>(definition = PrefixItemsDataSourceDefinition)
    module.factory<PrefixItemsRepository>(definition = PrefixItemsRepositoryDefinition)
  }
}
