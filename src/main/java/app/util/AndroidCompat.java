/*
 * Collects small Android helpers: rendering a drawable into a bitmap, and thin wrappers over newer
 * platform calls for adaptive icons, SDK extensions, accessibility state descriptions and window
 * insets. It also offers a suspending WebP encoder. The wrappers make no version checks of their
 * own, so the caller decides whether the running platform offers each call. Only the WebP format
 * choice looks at the SDK level.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;

import java.io.ByteArrayOutputStream;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public abstract class AndroidCompat {
    public static final Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        Bitmap bitmap;
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        // A non-positive side resets both sides, so 0x200 becomes 1x1 and never reaches
        // Bitmap.createBitmap, which rejects zero sizes.
        if (width <= 0 || height <= 0) {
            width = 1;
            height = 1;
        }

        // Without an intrinsic size the bitmap is 1x1. Otherwise each side is the smaller of the
        // intrinsic and requested size, e.g. intrinsic 48x48 with 100x20 requested gives 48x20.
        if (drawable.getIntrinsicHeight() <= 0 || drawable.getIntrinsicWidth() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNull(bitmap);
        } else {
            bitmap = Bitmap.createBitmap(Math.min(drawable.getIntrinsicWidth(), width), Math.min(drawable.getIntrinsicHeight(), height), Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNull(bitmap);
        }
        Canvas canvas = new Canvas(bitmap);
        // Bounds cover the whole bitmap, so the drawable draws into all of it.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static Icon createAdaptiveIconFromUri(Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }

    public static void requireSdkExtension(int extension) {
        SdkExtensions.getExtensionVersion(extension);
    }

    public static CharSequence getStateDescription(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getStateDescription();
    }

    /**
     * True clears only the layout-stable system UI flag; false sets it.
     */
    public static void setEdgeToEdge(Window window, boolean decorFitsSystemWindows) {
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(decorFitsSystemWindows ? systemUiVisibility & ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE : systemUiVisibility | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // The same boolean also goes to the window's own decor-fitting setting, so the legacy flag
        // and the window call are updated together.
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }

    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }

    public static void setStateDescription(AccessibilityNodeInfo accessibilityNodeInfo, CharSequence stateDescription) {
        accessibilityNodeInfo.setStateDescription(stateDescription);
    }

    public static Object compressToWebp(Bitmap bitmap, Continuation<? super byte[]> handle) {
        Bitmap.CompressFormat compressFormat;
        // Lossless WebP exists from API 30 (R); earlier releases use the older WEBP constant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            compressFormat = Bitmap.CompressFormat.WEBP_LOSSLESS;
        } else {
            compressFormat = Bitmap.CompressFormat.WEBP;
        }
        // Compression runs on the IO dispatcher, and the bytes go to the caller's continuation. As
        // with any suspending call, the return value is either the result or the suspension
        // marker.
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, continuation) -> {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Quality 100 asks the chosen format for its highest quality setting.
            bitmap.compress(compressFormat, 100, out);
            return out.toByteArray();
        }, handle);
    }
}
