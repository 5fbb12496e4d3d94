package com.echo.crazy.mirror.magic.mirror.shadow.reflection.effect.photo.collage.photo.editor;

import android.os.Environment;

import androidx.core.content.FileProvider;

import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

/** Storage as on a device, for tests that save and share creations. */
final class DeviceStorage {
    private DeviceStorage() {
    }

    /**
     * Puts Pictures under the external storage root that the FileProvider paths name, and makes FileProvider forget
     * the roots of an earlier test (it keeps them in a static cache for the whole process, while each test has its
     * own storage).
     */
    static void setUp() throws Exception {
        // Pictures goes under the external root, so its files lie inside the root the FileProvider
        // paths name.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Reflection on a private library field, so this depends on the name sCache.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
