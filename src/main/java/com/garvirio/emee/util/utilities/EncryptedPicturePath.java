package com.garvirio.emee.util.utilities;

public class EncryptedPicturePath {

    private static final EncryptedPicturePath INSTANCE = new EncryptedPicturePath();

    private EncryptedPicturePath() {

    }


    /**
     * @return instance of {@link EncryptedPicturePath}.
     */
    public static EncryptedPicturePath getInstance() {
        return INSTANCE;
    }

    /**
     * @param picture : picture name
     *
     * @return A {@link String} that represent encrypted picture path.
     */
    public String getEncryptedPicturePath(String picture) {
        // The name is relative to assets, for example "cat" becomes "pictures/cat.enc".
        return "pictures" + "/" + picture + ".enc";
    }
}
