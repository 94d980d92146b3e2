package com.garvirio.emee.util.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.cryptonode.jncryptor.AES256JNCryptor;

/**
 * @brief A {@link EncryptedBitmapLoader} is responsible for loading Bitmap from an encrypted file: decrypting is happing in the loading, and a Bitmap is returned.
 */
public class EncryptedBitmapLoader {

    // *************************  Members *********************************** //

    private static EncryptedBitmapLoader instance;

    // *************************   Public methods *****************************//

    /**
     * @brief Method responsible for getting the instance of the class.
     *
     * @return {@link EncryptedBitmapLoader} instance.
     */
    public static EncryptedBitmapLoader getInstance() {
        if (instance == null) {
            instance = new EncryptedBitmapLoader();
        }
        return instance;
    }

    /**
     * @brief Load an encrypted image in your assets folder
     *
     * @param context   : to use to load the image
     * @param imagePath : path of the encrypted image inside the assets
     *
     * @return the decrypted Bitmap, or null on error
     */
    public Bitmap loadDecryptedBitmap(Context context, String imagePath) {
        Bitmap bitmap = null;
        // The path is relative to the APK assets folder. EncryptedPicturePath builds it in the
        // form "pictures/<name>.enc".
        try (InputStream fin = context.getAssets().open(imagePath)) {
            try (final BufferedInputStream bis = new BufferedInputStream(fin)) {
                final int size = fin.available();
                final byte[] encrypted = new byte[size];
                bis.read(encrypted, 0, size);
                final char[] keyData = new String(Base64.decode("TW9iZWxpdGUyMDE3", 0)).toCharArray();
                final byte[] decryptedBytes = new AES256JNCryptor().decryptData(encrypted, keyData);
                bis.close();
                bitmap = BitmapFactory.decodeByteArray(decryptedBytes, 0, decryptedBytes.length);
            }
        } catch (IOException | org.cryptonode.jncryptor.CryptorException e) {
            // Failures are only logged. Callers must handle a null Bitmap.
            Log.e("release", "I got an error", e);
        }

        return bitmap;
    }

}
