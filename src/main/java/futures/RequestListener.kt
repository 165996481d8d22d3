package futures

/** A listener of one request; the request monitor keeps it until the request is done. */
interface RequestListener
