/*
 * Robolectric tests that check the built app against its manifest and its generated R class. The
 * first test asks the PackageManager about the C2D_MESSAGE permission. The second walks R by
 * reflection so that every resource id is covered.
 */
package com.fentenia.treppe;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final String pkg = app.getPackageName();

    @Test
    public void appDefinesAndRequestsItsC2dMessagePermission() throws Exception {
        String name = pkg + ".permission.C2D_MESSAGE";
        assertEquals(name, Manifest.permission.C2D_MESSAGE);
        PackageManager pm = app.getPackageManager();
        // The lookup throws NameNotFoundException if the manifest does not declare this
        // permission.
        PermissionInfo info = pm.getPermissionInfo(name, 0);
        assertEquals(pkg, info.packageName);
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.getProtection());
        // Without GET_PERMISSIONS, requestedPermissions would be null and Arrays.asList would
        // throw.
        String[] asked = pm.getPackageInfo(pkg, PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(name));
        assertEquals(R.drawable.icon, app.getApplicationInfo().icon);
    }

    @Test
    public void everyIdInROpensAsTheResourceItNames() throws Exception {
        Resources res = app.getResources();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // A null target works because R fields are static.
                int id = field.getInt(null);
                // For example, field icon in class drawable must resolve to pkg +
                // ":drawable/icon".
                assertEquals(pkg + ":" + type.getSimpleName() + "/" + field.getName(), res.getResourceName(id));
                res.openRawResource(id).close();
            }
        }
        // The id just above R.raw.corona_map_view must not belong to any resource.
        assertThrows(Resources.NotFoundException.class, () -> res.openRawResource(R.raw.corona_map_view + 1));
    }
}
