/*
 * Socket factory that delegates to the platform TLS context and limits each socket it creates to
 * TLS 1.2. The companion holds the platform default X509 trust manager, created on first use, and
 * uses it to put this factory on OkHttp client builders. createTls12Client builds a client that
 * always uses the factory. enableTls12OnPreLollipop installs the factory only below API 21.
 */
package com.zoho.sign.sdk.rest

import android.os.Build
import com.zoho.sign.sdk.util.ZSSDKUtil
import java.net.InetAddress
import java.net.Socket
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

class TLS1Point2SocketFactory : SSLSocketFactory() {

    private val delegate: SSLSocketFactory

    init {
        // Null arguments make the context use the default key managers, trust managers and random
        // source; getInstance can throw NoSuchAlgorithmException and init can throw
        // KeyManagementException, which createTls12Client catches.
        val context = SSLContext.getInstance("TLS")
        context.init(null, null, null)
        delegate = context.socketFactory
    }

    companion object {
        /**
         * Fetched once, when the companion is initialised.
         */
        private val signSDKUtil = ZSSDKUtil.getInstance()
        private val okHttp: OkHttpClient by lazy {
            OkHttpClient.Builder().build()
        }
        /**
         * Built on first use; check throws IllegalStateException unless the platform returns
         * exactly one trust manager and it is an X509TrustManager.
         */
        private val trustManager: X509TrustManager by lazy {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            check(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
                "Unexpected default trust managers"
            }
            trustManagers[0] as X509TrustManager
        }

        @JvmStatic
        fun enableTls12(socket: Socket?) {
            // Sockets that are not SSLSockets pass through unchanged. SSL sockets are limited to
            // TLSv1.2 alone, so newer protocol versions are turned off on them too.
            if (socket != null && socket is SSLSocket) {
                socket.enabledProtocols = arrayOf("TLSv1.2")
            }
        }

        /**
         * Below Android 5.0 TLS 1.2 is off by default, so the builder gets the TLS 1.2 socket
         * factory there; newer versions keep the platform default.
         */
        fun OkHttpClient.Builder.enableTls12OnPreLollipop(): OkHttpClient.Builder {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                sslSocketFactory(TLS1Point2SocketFactory(), trustManager)
            }
            return this
        }

        /**
         * Returns null when building the factory fails. Both exception types are reported through
         * clientCallback.onSecurityError, and only KeyManagementException also prints its stack
         * trace. An IllegalStateException from the trust manager check is not caught here.
         */
        @JvmStatic
        fun createTls12Client(): OkHttpClient? {
            try {
                return OkHttpClient.Builder()
                    .sslSocketFactory(
                        TLS1Point2SocketFactory(),
                        trustManager
                    )
                    .build()
            } catch (exc: KeyManagementException) {
                exc.printStackTrace()
                signSDKUtil.clientCallback.onSecurityError(exc)
            } catch (exc: NoSuchAlgorithmException) {
                signSDKUtil.clientCallback.onSecurityError(exc)
            }
            return null
        }
    }

    /**
     * Layers TLS over the existing socket s; like every overload below, it delegates first and
     * then limits the result to TLS 1.2.
     */
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket {
        val socket = delegate.createSocket(s, host, port, autoClose)
        enableTls12(socket)
        return socket
    }

    override fun createSocket(host: String, port: Int): Socket {
        val socket = delegate.createSocket(host, port)
        enableTls12(socket)
        return socket
    }

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket {
        val socket = delegate.createSocket(host, port, localHost, localPort)
        enableTls12(socket)
        return socket
    }

    override fun createSocket(host: InetAddress, port: Int): Socket {
        val socket = delegate.createSocket(host, port)
        enableTls12(socket)
        return socket
    }

    override fun createSocket(
        address: InetAddress,
        port: Int,
        localAddress: InetAddress,
        localPort: Int
    ): Socket {
        val socket = delegate.createSocket(address, port, localAddress, localPort)
        enableTls12(socket)
        return socket
    }

    /**
     * Cipher suites come straight from the delegate; only the protocol version is changed.
     */
    override fun getDefaultCipherSuites(): Array<String> {
        return delegate.defaultCipherSuites
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return delegate.supportedCipherSuites
    }
}
