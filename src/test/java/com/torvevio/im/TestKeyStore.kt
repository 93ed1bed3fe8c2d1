/*
 * Registers a JCA provider named AndroidKeyStore with two services. The first is a KeyStore whose
 * Spi reads and writes the provider's secretKeys map. The second is an AES KeyGenerator whose
 * Generator files each new key there under an alias. The alias comes from the spec passed to
 * engineInit, so a caller inits with a spec before generating. Generator and Spi are inner
 * classes, so both share the map of the provider instance that created them.
 */
package com.torvevio.im

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * The device's "AndroidKeyStore" for the JVM, which has none: secret keys made by its AES KeyGenerator (from a
 * KeyGenParameterSpec's alias) are kept in memory and handed back by its KeyStore. Installed fresh for each application.
 */
class TestKeyStore : Provider("AndroidKeyStore", "1.0", "device keystore for tests") {
    /**
     * Keys live only in memory for the life of this provider instance. Nothing is written out,
     * which is why engineLoad and engineStore do nothing.
     */
    private val secretKeys = mutableMapOf<String, SecretKey>()

    init {
        // newInstance is overridden so that the inner Spi is built with this provider as its outer
        // instance. Reflective construction by class name alone could not supply that outer
        // instance.
        putService(object : Service(this, "KeyStore", "AndroidKeyStore", Spi::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = Spi()
        })
        putService(object : Service(this, "KeyGenerator", "AES", Generator::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = Generator()
        })
    }

    inner class Generator : KeyGeneratorSpi() {
        /**
         * Changes only when a spec arrives. The two spec-less engineInit overloads leave it and
         * the key size untouched.
         */
        private var alias = ""
        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // The getter is looked up by name, so any spec class that has getKeystoreAlias works,
            // such as KeyGenParameterSpec. A spec without that getter throws
            // NoSuchMethodException.
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
        }
        /**
         * The key material always comes from SunJCE's AES generator at 256 bits, whatever the
         * caller asked for. Generating again under the same alias replaces the earlier key.
         */
        override fun engineGenerateKey(): SecretKey =
            KeyGenerator.getInstance("AES", "SunJCE").apply { init(256) }.generateKey().also { secretKeys[alias] = it }
    }

    inner class Spi : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = secretKeys[alias]
        /**
         * Certificate lookups always answer null, because only secret keys are kept.
         */
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        /**
         * Only SecretKey entries are accepted. Any other Key fails the cast with
         * ClassCastException.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { secretKeys[alias] = key as SecretKey }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { secretKeys.remove(alias) }
        /**
         * Enumerates a copy of the aliases, so removing an entry during iteration does not disturb
         * it.
         */
        override fun engineAliases(): java.util.Enumeration<String> = Collections.enumeration(secretKeys.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in secretKeys
        override fun engineSize() = secretKeys.size
        override fun engineIsKeyEntry(alias: String) = alias in secretKeys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }
}
