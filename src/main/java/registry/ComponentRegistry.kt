package registry

/** The processor a capture belongs to and the handlers to cancel with it. */
class ComponentRegistry(var processor: Any? = null, var handlers: Any? = null)
