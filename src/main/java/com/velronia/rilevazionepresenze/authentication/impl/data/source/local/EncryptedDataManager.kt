/*
 * Stores a single password in DataStoreManager under a fixed key, as one string that joins the
 * Base64 IV and the Base64 ciphertext from CryptoManager's encrypt cipher. retrieveString splits
 * that string, builds a decrypt cipher from the IV and returns the plaintext. Because the IV is
 * kept with the value, decryption does not depend on CryptoManager's lastIv.
 */
package com.velronia.rilevazionepresenze.authentication.impl.data.source.local

import android.util.Base64
import com.velronia.rilevazionepresenze.common.source.local.DataStoreManager
import java.security.GeneralSecurityException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EncryptedDataManager @Inject constructor(
    private val dataStoreManager: DataStoreManager,
    private val cryptoManager: CryptoManager,
) {
    private val ENCRYPTED_PASSWORD = "encrypted_password"
    private val SEPARATOR = ":"

    suspend fun storeString(passwordToEncrypt: String) {
        val cipher = cryptoManager.encryptCipher
        val encryptedBytes = cipher.doFinal(passwordToEncrypt.encodeToByteArray())
        // A colon is not in the standard Base64 alphabet, so splitting a value written here yields
        // exactly two parts.
        val encoded = Base64.encodeToString(cipher.iv, Base64.NO_WRAP) +
            SEPARATOR +
            Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
        dataStoreManager.storeString(encoded, ENCRYPTED_PASSWORD)
    }

    suspend fun retrieveString(): String? {
        val stored = dataStoreManager.retrieveString(ENCRYPTED_PASSWORD) ?: return null
        val parts = stored.split(SEPARATOR)
        // A value without exactly one separator, or one whose Base64 decoding or decryption fails,
        // is returned as stored rather than as null.
        if (parts.size != 2) return stored
        return try {
            val iv = Base64.decode(parts[0], Base64.NO_WRAP)
            val encryptedBytes = Base64.decode(parts[1], Base64.NO_WRAP)
            cryptoManager.getDecryptCipherForIv(iv).doFinal(encryptedBytes).decodeToString()
        } catch (e: GeneralSecurityException) {
            stored
        } catch (e: IllegalArgumentException) {
            stored
        }
    }

    suspend fun clearPassword(){
        dataStoreManager.clearString(ENCRYPTED_PASSWORD)
    }
}
