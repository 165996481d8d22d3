package api

/** Retrofit's call, as the sync service interface returns it. */
typealias ApiCall<T> = retrofit2.Call<T>
