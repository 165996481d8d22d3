package we

/** commons-lang's HashCodeBuilder (17, 37) under the name the cloud-drive models use. */
typealias RequestBody2 = org.apache.commons.lang3.builder.HashCodeBuilder
