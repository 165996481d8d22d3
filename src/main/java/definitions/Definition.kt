package definitions

/** Koin's bean definition. */
typealias Definition<T> = org.koin.core.definition.BeanDefinition<T>
