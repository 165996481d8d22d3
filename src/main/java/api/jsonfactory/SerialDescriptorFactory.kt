package api.jsonfactory

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor

/** kotlinx.serialization: builds a descriptor of the given name and kind (class kinds through the class builder). */
@OptIn(InternalSerializationApi::class)
object SerialDescriptorFactory {
    @JvmStatic
    fun buildDescriptor(
        serialName: String,
        kind: SerialKind,
        typeParameters: Array<SerialDescriptor>,
        builderAction: (ClassSerialDescriptorBuilder) -> Unit
    ): SerialDescriptor =
        if (kind == StructureKind.CLASS) buildClassSerialDescriptor(serialName, *typeParameters, builderAction = builderAction)
        else buildSerialDescriptor(serialName, kind, *typeParameters, builder = builderAction)

    @JvmStatic
    fun build(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>): SerialDescriptor =
        buildDescriptor(serialName, kind, typeParameters) {}
}
