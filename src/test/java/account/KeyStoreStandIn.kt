/*
 * Registers a JCA provider named "AndroidKeyStore" whose three services, a KeyStore, an RSA
 * KeyPairGenerator and an OAEP cipher, share one in-memory map of key pairs by alias. Generator
 * fills the map when initialized with a KeyGenParameterSpec; Store reads it back, handing out the
 * private key wrapped in Handle and the public key in Cert; OaepCipher unwraps Handle to run
 * SunJCE's RSA OAEP. install has to run before the app asks for these algorithms, and remove both
 * deregisters the provider and empties the map so a later install starts without keys.
 */
package account

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.AlgorithmParameters
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreSpi
import java.security.PrivateKey
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.MGF1ParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.Cipher
import javax.crypto.CipherSpi
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

/**
 * Stand-in for the device's "AndroidKeyStore" (Robolectric has none): RSA key pairs kept in memory under their alias.
 * As on a device, the private key is a handle only this provider's cipher takes, and its OAEP decryption uses SHA-1
 * for MGF1. [install] adds it until [remove] (a process-wide provider list).
 */
object KeyStoreStandIn : Provider("AndroidKeyStore", "1.0", "in-memory key store stand-in") {
    /**
     * Lives as long as the singleton object, so pairs survive across installs until remove clears
     * them.
     */
    private val pairs = mutableMapOf<String, KeyPair>()

    /**
     * Exposes no encoding and no material, so only OaepCipher, which casts back to Handle, can use
     * the wrapped key.
     */
    private class Handle(val key: PrivateKey) : PrivateKey {
        override fun getAlgorithm() = "RSA"
        override fun getFormat(): String? = null
        override fun getEncoded(): ByteArray? = null
    }

    /**
     * Only the public key matters here; verify does nothing and getEncoded returns the raw public
     * key bytes.
     */
    private class Cert(private val key: PublicKey) : Certificate("X.509") {
        override fun getEncoded() = key.encoded
        override fun verify(key: PublicKey) = Unit
        override fun verify(key: PublicKey, sigProvider: String) = Unit
        override fun toString() = "stand-in certificate"
        override fun getPublicKey() = key
    }

    /**
     * Entries arrive only through Generator; every setter and engineStore throw
     * UnsupportedOperationException, so the store can only be read and have entries deleted.
     */
    class Store : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineContainsAlias(alias: String) = alias in pairs
        /**
         * Wraps a new Handle on each call; the password is ignored.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = pairs[alias]?.let { Handle(it.private) }
        override fun engineGetCertificate(alias: String): Certificate? = pairs[alias]?.let { Cert(it.public) }
        override fun engineDeleteEntry(alias: String) { pairs.remove(alias) }
        /**
         * Enumerates a copy of the aliases, so deleting entries while iterating does not disturb
         * it.
         */
        override fun engineAliases() = Collections.enumeration(pairs.keys.toList())
        override fun engineSize() = pairs.size
        override fun engineIsKeyEntry(alias: String) = alias in pairs
        override fun engineIsCertificateEntry(alias: String) = false
        /**
         * A chain of one certificate, or null when the alias is absent.
         */
        override fun engineGetCertificateChain(alias: String) = engineGetCertificate(alias)?.let { arrayOf(it) }
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineStore(stream: OutputStream?, password: CharArray?) = throw UnsupportedOperationException()
    }

    class Generator : KeyPairGeneratorSpi() {
        private var alias: String? = null
        override fun initialize(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException()
        /**
         * Any spec other than a KeyGenParameterSpec fails the cast with ClassCastException.
         */
        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) { alias = (params as KeyGenParameterSpec).keystoreAlias }
        /**
         * Always a 2048-bit pair from the JDK's SunRsaSign provider, whatever size the spec asks
         * for, stored under the alias and replacing any earlier pair; alias!! throws if initialize
         * with a spec was not called first.
         */
        override fun generateKeyPair(): KeyPair =
            KeyPairGenerator.getInstance("RSA", "SunRsaSign").apply { initialize(2048) }.generateKeyPair().also { pairs[alias!!] = it }
    }

    /** RSA/ECB/OAEPWithSHA-256AndMGF1Padding for this store's private keys. */
    class OaepCipher : CipherSpi() {
        /**
         * SunJCE's plain OAEPPadding takes its digests from the OAEPParameterSpec given at init.
         */
        private val inner = Cipher.getInstance("RSA/ECB/OAEPPadding", "SunJCE")
        /**
         * Any key other than a Handle, a public key included, fails this cast, so the cipher only
         * serves operations with this store's private keys.
         */
        override fun engineInit(opmode: Int, key: Key, random: SecureRandom?) =
            inner.init(opmode, (key as Handle).key, OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT))
        /**
         * Caller parameters are ignored; the fixed OAEP spec always applies.
         */
        override fun engineInit(opmode: Int, key: Key, params: AlgorithmParameterSpec?, random: SecureRandom?) = engineInit(opmode, key, random)
        override fun engineInit(opmode: Int, key: Key, params: AlgorithmParameters?, random: SecureRandom?) = engineInit(opmode, key, random)
        override fun engineDoFinal(input: ByteArray?, offset: Int, len: Int): ByteArray = inner.doFinal(input, offset, len)
        override fun engineDoFinal(input: ByteArray?, offset: Int, len: Int, output: ByteArray?, outOffset: Int) = inner.doFinal(input, offset, len, output, outOffset)
        override fun engineUpdate(input: ByteArray?, offset: Int, len: Int): ByteArray? = inner.update(input, offset, len)
        override fun engineUpdate(input: ByteArray?, offset: Int, len: Int, output: ByteArray?, outOffset: Int) = inner.update(input, offset, len, output, outOffset)
        /**
         * Mode and padding are fixed by the service's algorithm name, so these are no-ops.
         */
        override fun engineSetMode(mode: String?) = Unit
        override fun engineSetPadding(padding: String?) = Unit
        override fun engineGetBlockSize() = 0
        override fun engineGetOutputSize(inputLen: Int) = inner.getOutputSize(inputLen)
        override fun engineGetIV(): ByteArray? = null
        override fun engineGetParameters(): AlgorithmParameters? = null
    }

    /**
     * Security resolves these class names by reflection when an algorithm is requested, which is
     * why the nested classes are public with no-argument constructors.
     */
    init {
        putService(Service(this, "KeyStore", "AndroidKeyStore", Store::class.java.name, null, null))
        putService(Service(this, "KeyPairGenerator", "RSA", Generator::class.java.name, null, null))
        putService(Service(this, "Cipher", "RSA/ECB/OAEPWithSHA-256AndMGF1Padding", OaepCipher::class.java.name, null, null))
    }

    /**
     * addProvider appends at the lowest priority and does nothing if a provider with this name is
     * already present, so lookups that name "AndroidKeyStore" are the ones that reach it.
     */
    fun install() { Security.addProvider(this) }

    /**
     * Deregisters by name, then drops every key, so a later install starts empty.
     */
    fun remove() {
        Security.removeProvider(name)
        pairs.clear()
    }
}
