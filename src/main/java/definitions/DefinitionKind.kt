package definitions

/** Koin's definition kind (Singleton, Factory, Scoped). */
typealias DefinitionKind = org.koin.core.definition.Kind
