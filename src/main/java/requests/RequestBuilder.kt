package requests

/** A request that is built, then sent by [submit]. */
abstract class RequestBuilder {
    abstract fun send()

    companion object {
        fun submit(builder: RequestBuilder) = builder.send()
    }
}
