package api.jsonfactory

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

/** kotlinx.serialization descriptor building: b with a builder, c without (see SerialDescriptorFactory). */
object R5_2 {
    @JvmStatic
    fun b(
        serialName: String,
        kind: SerialKind,
        typeParameters: Array<SerialDescriptor>,
        builderAction: (ClassSerialDescriptorBuilder) -> Unit
    ): SerialDescriptor = SerialDescriptorFactory.buildDescriptor(serialName, kind, typeParameters, builderAction)

    @JvmStatic
    fun c(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>): SerialDescriptor =
        SerialDescriptorFactory.build(serialName, kind, typeParameters)
}
