/*
 * Two singleton providers act as zero-argument functions, and invoke picks its result by which
 * instance it is: repositoryProvider builds a new ServiceWrapper on each call, and
 * fallbackProvider returns the shared EmptyResult instance.
 */
package app.factory

import com.zoho.sign.sdk.repository.SdkResponseMapper
import client.ClientDefaults
import client.DependencyFactory
import result.EmptyResult
import service.ServiceWrapper

internal class ServiceProvider private constructor() : () -> Any?  {
    companion object {
        val repositoryProvider = ServiceProvider()
        val fallbackProvider = ServiceProvider()
    }

    override fun invoke(): Any = when(this) {
        ServiceProvider.repositoryProvider -> ServiceWrapper(
            DependencyFactory.create(
                ClientDefaults.defaults,
                SdkResponseMapper(20)
            )
        )
        ServiceProvider.fallbackProvider -> EmptyResult.instance
        else -> EmptyResult.instance // normally never hits
    }
}
