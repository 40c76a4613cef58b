package app.di2

import app.features.createaccount.prefix.PrefixItemsDataSource
import app.features.createaccount.prefix.PrefixItemsRepository
import org.koin.core.module.Module

object ParserModuleDefinition : Function1<Module, Unit> {
  override fun invoke(mScope: Module) {
    // Each key maps to a different class: PrefixItemsDataSource to PrefixItemsProvider,
    // PrefixItemsRepository to PrefixItemsMapper.
    mScope.factory<PrefixItemsDataSource>(definition = ParserDefinition)
    mScope.factory<PrefixItemsRepository>(definition = ParserFactoryDefinition)
  }
}
