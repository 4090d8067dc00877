/*
 * Lazily builds one encrypted Room database per language and returns the same instance on every
 * later call. Each getter uses double-checked locking on the class with a volatile field, so
 * threads racing on first use build it only once, and the two getters share one lock. Each
 * database is opened through the SQLCipher SupportFactory and seeded from an asset of the same
 * name. setLanguage records the language and returns the matching database.
 */
package app.content;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.tordevio.criminallaw.MyDatabase;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

public abstract class DatabaseHolder {

    private static volatile MyDatabase ourEnglishInstance;
    private static volatile MyDatabase ourHindiInstance;
    private static String language = "En";

    public static MyDatabase getEnglishInstance(Context context) {
        if (ourEnglishInstance == null){
            synchronized (DatabaseHolder.class){
                if (ourEnglishInstance == null) {
                    byte[] passphrase = SQLiteDatabase.getBytes("DB_PASSPHRASE_PLACEHOLDER".toCharArray());
                    SupportFactory factory = new SupportFactory(passphrase);
                    // The application context is used so that the long-lived database does not
                    // hold on to the caller's activity.
                    RoomDatabase.Builder<MyDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), MyDatabase.class, "crpc");
                    builder.createFromAsset("crpc");
                    // When a version change has no migration path, Room drops and recreates the
                    // database instead of failing to open it.
                    builder.fallbackToDestructiveMigration();
                    builder.openHelperFactory(factory);
                    ourEnglishInstance = (MyDatabase) builder.build();
                }
            }
        }
        return ourEnglishInstance;
    }

    public static MyDatabase getHindiInstance(Context context) {
        if (ourHindiInstance == null){
            synchronized (DatabaseHolder.class){
                if (ourHindiInstance == null) {
                    byte[] passphrase = SQLiteDatabase.getBytes("DB_PASSPHRASE_PLACEHOLDER".toCharArray());
                    SupportFactory factory = new SupportFactory(passphrase);
                    RoomDatabase.Builder<MyDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), MyDatabase.class, "crpc_hindi");
                    builder.createFromAsset("crpc_hindi");
                    builder.fallbackToDestructiveMigration();
                    builder.openHelperFactory(factory);
                    ourHindiInstance = (MyDatabase) builder.build();
                }
            }
        }
        return ourHindiInstance;
    }

    public static  MyDatabase setLanguage(String lang, Context context) {
        DatabaseHolder.language = lang;
        // Only the exact string "En" selects the English database; any other value, including
        // "en", returns the one from getHindiInstance.
        return language.equals("En")? getEnglishInstance(context) : getHindiInstance(context);
    }

}
