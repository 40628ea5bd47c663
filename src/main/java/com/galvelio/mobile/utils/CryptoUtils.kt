/*
 * Encrypts strings with an RSA key pair held in the Android KeyStore, and hands out a fingerprint
 * CryptoObject for decrypting them. Both public paths run prepare first. prepare loads the
 * KeyStore, gets an RSA/ECB/OAEP cipher and generates the key pair under KEY_ALIAS if it is
 * absent. initCipher then sets up the cipher with the public key for encryption or the private key
 * for decryption. The three nullable fields are filled by these steps and reused, so initCipher
 * and any cipher use only make sense after prepare returned true. Ciphertext travels as Base64
 * without line breaks, which is what decode expects.
 */
package com.galvelio.mobile.utils

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.util.Base64

import androidx.annotation.RequiresApi

import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.security.spec.InvalidKeySpecException
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

import androidx.core.hardware.fingerprint.FingerprintManagerCompat.CryptoObject as CryptoObjectWrapper

/**
 * Handle all operations with cipher object such:
 * 1. check if cipher initialization is ready
 * 2. prepare and initialize cipher object: get key, then get cipher instance
 * 3. encode and decode string using cipher.
 *
 * A [KeyPermanentlyInvalidatedException] has to be caught manually and the invalid key deleted from the [KeyStore].
 */
class CryptoUtils {
    /**
     * Each field stays null until its get method succeeds. Every call of those methods replaces
     * the instance, so a CryptoUtils holds the state of its latest prepare.
     */
    private var cipher: Cipher? = null
    private var keyStore: KeyStore? = null
    private var keyPairGenerator: KeyPairGenerator? = null

    /**
     * Delete invalid key
     */
    fun deleteInvalidKey() {
        // A fresh, loaded KeyStore is fetched first. If loading fails, nothing is deleted and the
        // failure is only printed.
        if (getKeyStore()) {
            try {
                // Once the entry is gone, the next prepare finds no alias and generates a new
                // pair, so anything encrypted with the old key can no longer be decrypted.
                keyStore?.deleteEntry(KEY_ALIAS)
            } catch (e: KeyStoreException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Get cipher object
     */
    private fun getCipher(): Boolean {
        // Returns false instead of throwing, so prepare can stop at the first missing piece
        // through its && chain.
        try {
            cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_RSA + "/"
                            + KeyProperties.BLOCK_MODE_ECB + "/"
                            + "OAEPWithSHA-256AndMGF1Padding")
            return true
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * Get the RSA key pair generator of the Android KeyStore provider.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun getKeyPairGenerator(): Boolean {
        try {
            // With the AndroidKeyStore provider, the generated pair lives in the KeyStore under
            // the alias given in the spec, not only in memory.
            keyPairGenerator = KeyPairGenerator
                    .getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")
            return true
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: NoSuchProviderException) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * Get to initialized Keystore. We need KeyStore object in order to get the pair of keys.
     */
    private fun getKeyStore(): Boolean {
        try {
            // load(null) is required before a KeyStore can be queried; AndroidKeyStore has no file
            // or password to pass.
            keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore?.load(null)
            return true
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: CertificateException) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * Initialize the cipher with the given mode (encrypt or decrypt)
     */
    private fun initCipher(mode: Int): Boolean {
        try {
            // Reloading before each init picks up entries added or deleted since getKeyStore, such
            // as a pair just generated by isKeyReady.
            keyStore?.load(null)
            // Any mode other than ENCRYPT_MODE or DECRYPT_MODE returns false without touching the
            // cipher.
            return when (mode) {
                Cipher.ENCRYPT_MODE -> {
                    initEncodeCipher(mode)
                    true
                }
                Cipher.DECRYPT_MODE -> {
                    initDecodeCipher(mode)
                    true
                }
                else -> false
            }
        } catch (e: KeyPermanentlyInvalidatedException) {
            // The key has been permanently invalidated and cannot be restored, so it is deleted.
            deleteInvalidKey()
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        } catch (e: CertificateException) {
            e.printStackTrace()
        } catch (e: UnrecoverableKeyException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
        } catch (e: InvalidKeySpecException) {
            e.printStackTrace()
        } catch (e: InvalidAlgorithmParameterException) {
            e.printStackTrace()
        }

        // Every caught failure ends here as false, including an invalidated key that was just
        // deleted. After an invalidation, the next prepare finds no alias and generates a fresh
        // pair.
        return false
    }

    /**
     * Creates an RSA pair under KEY_ALIAS for encryption and decryption with OAEP padding and
     * SHA-256 or SHA-512 digests; the key size is the KeyGenParameterSpec default of 2048 bits.
     * Because user authentication is required, the private key only works after the user
     * authenticates, which is why decryption goes through the CryptoObject from getCryptoObject.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun generateNewKey(): Boolean {
        if (getKeyPairGenerator()) {
            try {
                // Set the alias of the entry in Android KeyStore where the key will appear
                keyPairGenerator?.initialize(
                        KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT
                                or KeyProperties.PURPOSE_DECRYPT)
                                .setDigests(KeyProperties.DIGEST_SHA256,
                                        KeyProperties.DIGEST_SHA512)
                                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                                .setUserAuthenticationRequired(true)
                                .build())
                // generateKeyPair stores the pair in the KeyStore itself. The returned KeyPair is
                // not kept, because later steps look the keys up by alias.
                keyPairGenerator?.generateKeyPair()
                return true
            } catch (e: InvalidAlgorithmParameterException) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * Rebuilds the KeyStore public key from its X.509 encoding through a KeyFactory, so the cipher
     * gets a plain public key made from the same bytes instead of the KeyStore's own key object.
     * Encrypting needs no user authentication, since only the private key is guarded.
     */
    @Throws(InvalidKeyException::class, KeyStoreException::class, InvalidKeySpecException::class, NoSuchAlgorithmException::class, InvalidAlgorithmParameterException::class)
    private fun initEncodeCipher(mode: Int) {
        val certificate = keyStore?.getCertificate(KEY_ALIAS)
        val unrestricted = certificate?.publicKey
        val spec = X509EncodedKeySpec(unrestricted?.encoded)
        val kf = KeyFactory.getInstance(unrestricted?.algorithm)
        val restricted = kf.generatePublic(spec)

        // Explicitly specify MGF1 padding parameters
        val spec2 = OAEPParameterSpec("SHA-256",
                "MGF1",
                MGF1ParameterSpec.SHA1,
                PSource.PSpecified.DEFAULT)
        cipher?.init(mode, restricted, spec2)
    }

    /**
     * Looks up the private key by alias with no password, since AndroidKeyStore entries carry
     * none. If the key was invalidated, cipher.init throws KeyPermanentlyInvalidatedException,
     * which initCipher handles.
     */
    @Throws(KeyStoreException::class, NoSuchAlgorithmException::class, UnrecoverableKeyException::class, InvalidKeyException::class)
    private fun initDecodeCipher(mode: Int) {
        val key = keyStore?.getKey(KEY_ALIAS, null) as? PrivateKey
        cipher?.init(mode, key)
    }

    /**
     * Check if keyStore contains [KEY_ALIAS] or create new one alias and then
     * generate encryption public key and private key
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun isKeyReady(): Boolean {
        try {
            // containsAlias is checked first so an existing pair is never regenerated, which would
            // leave earlier ciphertexts undecryptable. generateNewKey runs only when the alias is
            // missing.
            if (keyStore?.containsAlias(KEY_ALIAS) == true || generateNewKey()) {
                return true
            }
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * Check whether we have the KeyStore, cipher, and alias to encrypt and decrypt the string
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun prepare(): Boolean {
        // Order matters: isKeyReady reads keyStore, which getKeyStore must have set. The && chain
        // stops at the first false, so later steps never run on a missing piece.
        return getKeyStore() && getCipher() && isKeyReady()
    }

    /**
     * Decrypt a Base64-encoded string with the given cipher
     */
    fun decode(encodedString: String?, cipherDecrypter: Cipher): String? {
        try {
            // NO_WRAP matches encode, so the input must be one unbroken Base64 line. The caller
            // supplies the cipher, which must be in decrypt mode with the KEY_ALIAS private key
            // and authenticated, since that key requires it.
            val bytes = Base64.decode(encodedString, Base64.NO_WRAP)
            return String(bytes = cipherDecrypter.doFinal(bytes), charset = Charsets.UTF_8)
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace()
        } catch (e: BadPaddingException) {
            e.printStackTrace()
        }

        // Only block size or padding failures reach this null; other exceptions from Base64 or the
        // cipher propagate to the caller.
        return null
    }

    /**
     * Encrypt the string and return the result Base64-encoded
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    fun encode(inputString: String): String? {
        try {
            // RSA-OAEP limits the input size. With a 2048-bit key and SHA-256, at most 256 − 2×32
            // − 2 = 190 UTF-8 bytes fit; longer text fails in doFinal with
            // IllegalBlockSizeException and yields null.
            return if (prepare() && initCipher(Cipher.ENCRYPT_MODE)) {
                val bytes = cipher?.doFinal(inputString.toByteArray(Charsets.UTF_8))
                Base64.encodeToString(bytes, Base64.NO_WRAP)
            } else {
                null
            }
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace()
        } catch (e: BadPaddingException) {
            e.printStackTrace()
        }

        return null
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun getCryptoObject(): CryptoObjectWrapper? {
        // Readies the cipher in decrypt mode with the private key and wraps it for fingerprint
        // authentication. After authentication, the CryptoObject's cipher is the kind decode
        // takes. Null means preparation or init failed, including the case where an invalidated
        // key was just deleted.
        return if (prepare() && initCipher(Cipher.DECRYPT_MODE)) {
            // The elvis return covers cipher being null even after prepare succeeded, since the
            // field is a nullable var.
            CryptoObjectWrapper(cipher ?: return null)
        } else {
            null
        }
    }

    /**
     * KEY_ALIAS is the one KeyStore entry shared by generation, lookup and deletion; changing it
     * orphans the existing pair.
     */
    companion object {
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        private const val KEY_ALIAS = "KEY_ALIAS"
        private const val TRANSFORMATION = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding"
    }
}
