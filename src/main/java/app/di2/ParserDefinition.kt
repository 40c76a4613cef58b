package app.di2

import app.features.createaccount.prefix.PrefixItemsProvider
import app.features.createaccount.prefix.PrefixItemsDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ParserDefinition : Function2<Scope, DefinitionParameters, PrefixItemsDataSource> {
  /**
   * Registered under the PrefixItemsDataSource key and builds a new provider per call.
   */
  override fun invoke(mScope: Scope, mParameter: DefinitionParameters): PrefixItemsDataSource = PrefixItemsProvider()
}
