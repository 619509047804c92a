/*
 * Encrypts and decrypts data with an AES key kept in the Android Keystore under a single alias,
 * and creates that key on first use. Every cipher comes from encryptCipher or
 * getDecryptCipherForIv, and both fetch or generate the key. On encryption the provider picks a
 * random IV, which must be kept for decryption. The string methods return Base64 and record the IV
 * in lastIv, so the one-argument decrypt only matches the most recent string encrypt on this
 * singleton. The stream methods write the IV and the ciphertext, each after its length, and read
 * them back in that order.
 */
package com.velronia.rilevazionepresenze.authentication.impl.data.source.local

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.io.InputStream
import java.io.OutputStream
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CryptoManager @Inject constructor() {

    /**
     * The AndroidKeyStore must be loaded before entries can be read, and load(null) passes no file
     * or password.
     */
    private val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore").apply {
        load(null)
    }

    /**
     * This is a getter, so each read builds a new cipher with a fresh random IV; a caller must
     * keep the one instance to read its iv after doFinal.
     */
    val encryptCipher: Cipher
        get() = Cipher.getInstance(TRANSFORMATION).apply {
            init(Cipher.ENCRYPT_MODE, getKey())
        }

    fun getDecryptCipherForIv(iv: ByteArray): Cipher {
        return Cipher.getInstance(TRANSFORMATION).apply {
            init(Cipher.DECRYPT_MODE, getKey(), IvParameterSpec(iv))
        }
    }

    private fun getKey(): SecretKey {
        val existingKey = keyStore.getEntry(ALIAS, null) as? KeyStore.SecretKeyEntry
        // When no entry exists under ALIAS, a key is generated; later calls reuse the stored key.
        return existingKey?.secretKey ?: createKey()
    }

    private fun createKey(): SecretKey {
        return KeyGenerator.getInstance(ALGORITHM, "AndroidKeyStore").apply {
            // Because randomized encryption is required, the Keystore picks the IV itself on
            // encrypt, so IVs are always taken from cipher.iv.
            init(
                KeyGenParameterSpec.Builder(
                    ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
                )
                    .setBlockModes(BLOCK_MODE)
                    .setEncryptionPaddings(PADDING)
                    .setUserAuthenticationRequired(false)
                    .setRandomizedEncryptionRequired(true)
                    .build(),
            )
        }.generateKey()
    }

    /**
     * IV of the last string encryption, for getIv and the single-argument decrypt.
     */
    private var lastIv = ByteArray(0)

    // The string forms carry the IV and the ciphertext as Base64, which keeps every byte.
    fun getIv(): String {
        return Base64.encodeToString(lastIv, Base64.NO_WRAP)
    }

    fun encrypt(stringToEncrypt: String): String {
        val cipher = encryptCipher
        val encryptedBytes = cipher.doFinal(stringToEncrypt.encodeToByteArray())
        // The IV is read from the same instance that ran doFinal; a second read of encryptCipher
        // would carry a different IV.
        lastIv = cipher.iv
        // PKCS7 padding rounds the length up to the next 16-byte block, so 5 bytes of input give
        // 16 bytes of ciphertext and 16 bytes give 32.
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
    }

    fun decrypt(stringToDecrypt: String, iv: String): String {
        return getDecryptCipherForIv(Base64.decode(iv, Base64.NO_WRAP)).doFinal(Base64.decode(stringToDecrypt, Base64.NO_WRAP))
            .toString(charset(CHARSET))
    }

    fun decrypt(stringToDecrypt: String): String {
        return getDecryptCipherForIv(lastIv).doFinal(Base64.decode(stringToDecrypt, Base64.NO_WRAP))
            .toString(charset(CHARSET))
    }

    // Stream layout: IV size, IV, ciphertext size, ciphertext.
    fun encrypt(bytes: ByteArray, outputStream: OutputStream): ByteArray {
        val cipher = encryptCipher
        val encryptedBytes = cipher.doFinal(bytes)
        outputStream.use {
            // Each length goes out as one byte through write(Int) and comes back through read() in
            // decrypt; use closes the caller's stream afterwards.
            it.write(cipher.iv.size)
            it.write(cipher.iv)
            it.write(encryptedBytes.size)
            it.write(encryptedBytes)
        }
        return encryptedBytes
    }

    fun decrypt(inputStream: InputStream): ByteArray {
        return inputStream.use {
            val ivSize = it.read()
            val iv = ByteArray(ivSize)
            it.read(iv)

            val encryptedBytesSize = it.read()
            val encryptedBytes = ByteArray(encryptedBytesSize)
            it.read(encryptedBytes)

            getDecryptCipherForIv(iv).doFinal(encryptedBytes)
        }
    }

    companion object {
        private const val ALGORITHM = "AES"
        private const val BLOCK_MODE = "CBC"
        private const val PADDING = "PKCS7Padding"
        private const val TRANSFORMATION = "$ALGORITHM/$BLOCK_MODE/$PADDING"
        private const val CHARSET = "UTF-8"
        private const val ALIAS = "secret"
    }
}
