package tasks

typealias ResultCompleter = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
