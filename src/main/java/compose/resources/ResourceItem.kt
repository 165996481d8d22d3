/*
 * Represents a resource entry whose identity comes only from its qualifier set. Two items are
 * equal exactly when their qualifiers are equal. The hash and text forms add path, offset and size
 * values that are the same for every instance.
 */
package compose.resources

import hashing.Hashes

class ResourceItem(val qualifiers: Set<*>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ResourceItem) {
            val otherQualifiers = other.qualifiers
            if (qualifiers == otherQualifiers) return true
        }
        return false
    }

    // -1998574525 is the hash of the fixed path; offset and size are both -1.
    override fun hashCode(): Int {
        // Only the qualifiers' hash varies here. The path, offset and size terms are constants, so
        // items that are equal always hash alike.
        val hash = Hashes.mixLong((qualifiers.hashCode() * 31 - 1998574525) * 31, -1L, 31)
        return (-1L).hashCode() + hash
    }

    override fun toString(): String =
        "ResourceItem(qualifiers=" + qualifiers +
            ", path=composeResources/com.example.notes.uikit.generated.resources/drawable/baseline_lock_24.xml, offset=-1, size=-1)"
}
