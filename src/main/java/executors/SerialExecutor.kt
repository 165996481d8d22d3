package executors

/** An executor that runs its tasks one at a time, in order. */
interface SerialExecutor : java.util.concurrent.Executor
