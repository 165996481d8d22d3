package we

/** commons-lang's EqualsBuilder under the name the cloud-drive models use. */
typealias ConnectorViewSupplier = org.apache.commons.lang3.builder.EqualsBuilder
