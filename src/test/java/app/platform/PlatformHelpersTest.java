/*
 * Exercises platform helpers under Robolectric. It covers launch intents built from a URI, version
 * codes of this app and of a helper package, job stop reasons, font weight adjustment, drawables
 * sized into bitmaps and WebP encoding. setUp gives the shared dependencies singleton the
 * Robolectric application and keeps that application's shadow package manager. Tests fill the
 * shadow with activities and packages before they call the helpers.
 */
package app.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import app.util.AndroidCompat;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import shared.SharedDependencies;

@RunWith(RobolectricTestRunner.class)
public class PlatformHelpersTest {
    private Application app;
    private ShadowPackageManager packages;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The singleton's context is set to the same application whose package manager is shadowed
        // below, before any helper runs.
        SharedDependencies.getInstance().context = app;
        packages = shadowOf(app.getPackageManager());
    }

    private void installActivity(String pkg, String name, boolean exported) {
        ActivityInfo info = new ActivityInfo();
        info.packageName = pkg;
        info.name = name;
        info.exported = exported;
        packages.addOrUpdateActivity(info);
    }

    @Test
    public void launchIntentForAPackagesActivity() {
        installActivity("com.music", "com.music.Main", true);
        installActivity("com.hidden", "com.hidden.Main", false);

        // The package and activity query parameters become the intent's component. With
        // media_player=true the intent carries the music category, and without it the launcher
        // category.
        Intent music = PlatformCompat.createLaunchIntent(
                Uri.parse("app://launch?package=com.music&activity=com.music.Main&media_player=true"));
        assertTrue(music.hasCategory(Intent.CATEGORY_APP_MUSIC));
        assertEquals(new ComponentName("com.music", "com.music.Main"), music.getComponent());
        assertTrue(PlatformCompat.createLaunchIntent(
                Uri.parse("app://launch?package=com.music&activity=com.music.Main")).hasCategory(Intent.CATEGORY_LAUNCHER));
        // The activity registered with exported false must be refused with SecurityException.
        assertThrows(SecurityException.class, () -> PlatformCompat.createLaunchIntent(
                Uri.parse("app://launch?package=com.hidden&activity=com.hidden.Main")));
    }

    @Test
    public void versionCodesOfTheAppAndTheHelperApp() throws Exception {
        PackageInfo own = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        // The version code is set on the package info and the package is installed again, so the
        // shadow reports 42.
        own.setLongVersionCode(42);
        packages.installPackage(own);
        assertEquals(42, PlatformCompat.getAppVersionCode());

        // The check is false before the helper package is installed. A code of 1039999 stays
        // false, and 1040000 is the first code shown to pass.
        assertEquals(false, PlatformCompat.isWearSettingsVersionSupported());
        PackageInfo helper = new PackageInfo();
        helper.packageName = "com.example.wearsettings";
        helper.setLongVersionCode(1039999);
        packages.installPackage(helper);
        assertEquals(false, PlatformCompat.isWearSettingsVersionSupported());
        // Changing the same PackageInfo and installing it again replaces the earlier version code.
        helper.setLongVersionCode(1040000);
        packages.installPackage(helper);
        assertEquals(true, PlatformCompat.isWearSettingsVersionSupported());
    }

    private static JobParameters stoppedWith(int reason) throws Exception {
        Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        // allocateInstance creates the object without running any constructor, and the private
        // stop-reason field is then set by name.
        JobParameters params = (JobParameters) ((sun.misc.Unsafe) unsafeField.get(null)).allocateInstance(JobParameters.class);
        ReflectionHelpers.setField(params, "mStopReason", reason);
        return params;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void stopReasonsAndTypefaceWeights() throws Exception {
        // Reason 15 passes through unchanged, while 16 is mapped to -512.
        assertEquals(15, PlatformSupport.sanitizeStopReason(stoppedWith(15)));
        assertEquals(-512, PlatformSupport.sanitizeStopReason(stoppedWith(16)));

        Configuration configuration = new Configuration();
        configuration.fontWeightAdjustment = 300;
        // The expected weights fit a default weight of 400 plus the adjustment, with a ceiling of
        // 1000. 400 + 300 gives 700, and 400 + 900 = 1300 is held at 1000. An adjustment of 0
        // yields null.
        assertEquals(700, PlatformSupport.createVariableTypeface(configuration, Typeface.DEFAULT).getWeight());
        configuration.fontWeightAdjustment = 900;
        assertEquals(1000, PlatformSupport.createVariableTypeface(configuration, Typeface.DEFAULT).getWeight());
        configuration.fontWeightAdjustment = 0;
        assertNull(PlatformSupport.createVariableTypeface(configuration, Typeface.DEFAULT));
    }

    @Test
    public void drawableToBitmapSizes() {
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setIntrinsicWidth(200);
        drawable.setIntrinsicHeight(100);
        // Each side is the smaller of the intrinsic size and the limit. min(200, 64) and min(100,
        // 64) give 64 by 64, and min(200, 300) and min(100, 80) give 200 by 80.
        Bitmap capped = AndroidCompat.drawableToBitmap(drawable, 64, 64);
        assertEquals(64, capped.getWidth());
        assertEquals(64, capped.getHeight());
        Bitmap small = AndroidCompat.drawableToBitmap(drawable, 300, 80);
        assertEquals(200, small.getWidth());
        assertEquals(80, small.getHeight());
        // A zero limit would give width 0, which is raised to 1. A ColorDrawable reports no
        // intrinsic size and also gives a 1 by 1 bitmap.
        assertEquals(1, AndroidCompat.drawableToBitmap(drawable, 0, 50).getWidth());
        Bitmap none = AndroidCompat.drawableToBitmap(new ColorDrawable(), 10, 10);
        assertEquals(1, none.getWidth());
        assertEquals(1, none.getHeight());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void compressToWebpGivesWebpBytes() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // compressToWebp is a suspend function, so Java calls it with the continuation that
        // runBlocking supplies.
        byte[] bytes = (byte[]) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> AndroidCompat.compressToWebp(bitmap, continuation));
        // A WebP file is a RIFF container, and bytes 8 to 11 hold "WEBP" after the RIFF tag and
        // the size.
        assertEquals("WEBP", new String(bytes, 8, 4, StandardCharsets.US_ASCII));
    }
}
