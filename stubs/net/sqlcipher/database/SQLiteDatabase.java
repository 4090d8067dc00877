// Stand-in for SQLCipher's SQLiteDatabase (Android-only native library): only getBytes, used for the passphrase.
package net.sqlcipher.database;

import java.nio.charset.StandardCharsets;

public class SQLiteDatabase {
    public static byte[] getBytes(char[] chars) {
        return new String(chars).getBytes(StandardCharsets.UTF_8);
    }
}
