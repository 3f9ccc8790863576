/*
 * Checks an RSA signature over a string. The public key and the signature arrive Base64-encoded,
 * the key as X.509 bytes, and verification uses SHA1withRSA on the data's UTF-8 bytes.
 */
package settings

import android.text.TextUtils
import android.util.Base64
import logging.Logger
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

object SignatureVerifier {
    fun verify(publicKey: String?, signedData: String, signature: String?): Boolean {
        // Empty data, key or signature gives false without any parsing.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(publicKey) || TextUtils.isEmpty(signature)) {
            return false
        } else {
            return verifySignature(parsePublicKey(publicKey), signedData, signature)
        }
    }

    private fun parsePublicKey(publicKey: String?): PublicKey {
        // Errors here are not caught by verify: a malformed key spec surfaces as
        // IllegalArgumentException, as does bad Base64 in the key.
        try {
            val decodedKey = Base64.decode(publicKey, Base64.DEFAULT)
            return KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            throw IllegalArgumentException(e)
        }
    }

    private fun verifySignature(publicKey: PublicKey, signedData: String, signature: String?): Boolean {
        val signatureBytes: ByteArray
        try {
            // Bad Base64 in the signature returns false rather than throwing.
            signatureBytes = Base64.decode(signature, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            return false
        }

        try {
            val signatureAlgorithm = Signature.getInstance("SHA1withRSA")
            signatureAlgorithm.initVerify(publicKey)
            signatureAlgorithm.update(signedData.toByteArray())
            if (!signatureAlgorithm.verify(signatureBytes)) {
                return false
            }
            return true
        } catch (e: Exception) {
            Logger.error(e)
            return false
        }

    }
}
