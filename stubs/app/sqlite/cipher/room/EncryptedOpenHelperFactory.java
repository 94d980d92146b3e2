/*
 * Stand-in for an SQLCipher open-helper factory. SQLCipher's native library can't load in this
 * host, so this factory opens the database with the platform's SQLite (unencrypted) by handing on
 * to androidx.sqlite's FrameworkSQLiteOpenHelperFactory. The key is accepted and not used.
 */
package app.sqlite.cipher.room;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class EncryptedOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final SupportSQLiteOpenHelper.Factory delegate = new FrameworkSQLiteOpenHelperFactory();

    public EncryptedOpenHelperFactory(char[] passphrase) {
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return delegate.create(configuration);
    }
}
