package com.tordevio.criminallaw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.content.DatabaseHolder;

/** Starts the app as the device would and clears what the process keeps between tests. */
public final class AppTestSupport {

    /** Clears the process-wide state, starts the content providers and launches the activity. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) throws Exception {
        start();
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** A fresh process: no settings singleton or open databases, WorkManager started by its provider. */
    public static void start() throws Exception {
        Field context = AppSettings.class.getDeclaredField("mContext");
        context.setAccessible(true);
        Field instance = AppSettings.class.getDeclaredField("ourInstance");
        instance.setAccessible(true);
        context.set(instance.get(null), null);
        for (String name : new String[]{"ourEnglishInstance", "ourHindiInstance"}) {
            Field db = DatabaseHolder.class.getDeclaredField(name);
            db.setAccessible(true);
            db.set(null, null);
        }
        AppSettings.dblanguage = "En";
        AppSettings.NEWS = null;
        AppSettings.adDisabled = false;
        AppSettings.theme = 0;
        for (String name : new String[]{"sDefaultInstance", "sDelegatedInstance"}) {
            Field workManager = WorkManagerImpl.class.getDeclaredField(name);
            workManager.setAccessible(true);
            workManager.set(null, null);
        }
        Field initializer = AppInitializer.class.getDeclaredField("sInstance");
        initializer.setAccessible(true);
        initializer.set(null, null);
        Robolectric.setupContentProvider(InitializationProvider.class, "com.tordevio.crpchindienglish.androidx-startup");
        Robolectric.setupContentProvider(RecentSearchProvider.class, RecentSearchProvider.AUTHORITY);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: Room answers on its own thread. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met in 5 s");
    }

    public static android.content.Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
