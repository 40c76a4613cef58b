package app.di2

import app.features.createaccount.prefix.PrefixItemsDataSource
import app.features.createaccount.prefix.PrefixItemsRepository

object ParserModuleDefinition : Function1<j.a.c.f.a_2, Unit> {
  override fun invoke(mScope: j.a.c.f.a_2) {
    val kind = j.a.c.b.d_2.Factory
    // Each key maps to a different class: PrefixItemsDataSource to PrefixItemsProvider,
    // PrefixItemsRepository to PrefixItemsMapper.
    val definition = j.a.c.b.c_2<Any>(null, PrefixItemsDataSource::class)
    definition.c_4 = ParserDefinition
    mScope.a(definition, c.a.a.a.a_2.a(definition, kind, false, false, 1))
    val repositoryKind = j.a.c.b.d_2.Factory
    val repositoryDefinition = j.a.c.b.c_2<Any>(null, PrefixItemsRepository::class)
    repositoryDefinition.c_4 = ParserFactoryDefinition
    mScope.a(repositoryDefinition,
        c.a.a.a.a_2.a(repositoryDefinition, repositoryKind, false, false, 1))
  }
}
