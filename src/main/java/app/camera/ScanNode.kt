package app.camera

/** A node placed in a layer; nodes draw by the layer's z-index, then by the order they were placed. */
interface ScanNode {
    val placement: Placement

    fun placeOrder(): Int

    class Placement(val layer: Layer)

    class Layer(val zIndex: Float)
}
