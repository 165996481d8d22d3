package compose.resources

/** A generated resource's variant under its qualifiers. */
typealias c_2 = ResourceItem
