/*
 * Exercises TypedHolder's other kinds. Kind 6 applies insets to a CoordinatorLayout and kind 8 to
 * a FloatingToolbarLayout. Kind 0 wraps a profile-install receiver, a JSON encoder or a factory.
 * Kinds 16 and 17 give stable-id lookups, and the constructor taking an open helper opens a
 * database. Each test builds a TypedHolder around a real or Robolectric-backed object and checks
 * the effect on that object.
 */
package profile

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.sqlite.SQLiteDatabase
import android.graphics.Insets
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.profileinstaller.ProfileInstallReceiver
import com.google.android.material.floatingtoolbar.FloatingToolbarLayout
import compat.WindowInsetsCompat
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import sqlite.SupportSQLiteConnection
import sqlite.SupportSQLiteOpenHelper

@RunWith(RobolectricTestRunner::class)
class TypedHolderTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Wraps platform insets carrying one type with the given left, top, right and bottom values.
     */
    private fun insets(type: Int, left: Int, top: Int, right: Int, bottom: Int) =
        WindowInsetsCompat(WindowInsets.Builder().setInsets(type, Insets.of(left, top, right, bottom)).build())

    @Test
    fun coordinatorLayoutKeepsChangedInsets() {
        val layout = CoordinatorLayout(context)
        val holder = TypedHolder(6, layout)
        // Measuring and laying out clears the pending layout request, so a later isLayoutRequested
        // reflects only the insets call.
        val laidOut = { layout.measure(0, 0); layout.layout(0, 0, 10, 10) }
        laidOut()
        val statusBar = insets(WindowInsets.Type.statusBars(), 0, 24, 0, 0)
        assertSame(statusBar, holder.onApplyWindowInsets(layout, statusBar))
        assertSame(statusBar, layout.lastInsets)
        // A 24-pixel top inset turns on the status bar background, makes the layout draw and
        // requests a new layout.
        assertTrue(layout.drawStatusBarBackground && !layout.willNotDraw() && layout.isLayoutRequested)

        laidOut()
        // An equal but distinct insets object counts as unchanged: the first instance is kept and
        // no layout is requested.
        holder.onApplyWindowInsets(layout, insets(WindowInsets.Type.statusBars(), 0, 24, 0, 0))
        assertSame(statusBar, layout.lastInsets)
        assertFalse(layout.isLayoutRequested)

        // A top inset of 0 turns the status bar background off, and the layout stops drawing.
        holder.onApplyWindowInsets(layout, insets(WindowInsets.Type.statusBars(), 0, 0, 0, 0))
        assertTrue(!layout.drawStatusBarBackground && layout.willNotDraw())
    }

    @Test
    fun coordinatorLayoutChecksFittingChildren() {
        val layout = CoordinatorLayout(context)
        // With a child that fits system windows, the insets are still returned as the same object.
        layout.addView(View(context).apply { fitsSystemWindows = true }, ViewGroup.MarginLayoutParams(10, 10))
        val statusBar = insets(WindowInsets.Type.statusBars(), 0, 24, 0, 0)
        assertSame(statusBar, TypedHolder(6, layout).onApplyWindowInsets(layout, statusBar))
    }

    @Test
    fun floatingToolbarTakesInsetsOnlyWhenFlagged() {
        val toolbar = FloatingToolbarLayout(context)
        toolbar.layoutParams = ViewGroup.MarginLayoutParams(10, 10)
        val holder = TypedHolder(8, toolbar)
        val navigation = insets(WindowInsets.Type.navigationBars(), 1, 2, 3, 4)
        // The marginBottomSystemWindowInsets flag is off, so the navigation insets are not copied
        // and all four stay 0.
        holder.onApplyWindowInsets(toolbar, navigation)
        assertEquals(listOf(0, 0, 0, 0), listOf(toolbar.leftInset, toolbar.topInset, toolbar.rightInset, toolbar.bottomInset))
        toolbar.marginBottomSystemWindowInsets = true
        // With the flag set, the insets become 1, 2, 3, 4, and the bottom margin is set to the
        // bottom inset, 4.
        holder.onApplyWindowInsets(toolbar, navigation)
        assertEquals(listOf(1, 2, 3, 4), listOf(toolbar.leftInset, toolbar.topInset, toolbar.rightInset, toolbar.bottomInset))
        assertEquals(4, (toolbar.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)
    }

    /**
     * Hands each broadcast's "code" extra to a kind-0 holder wrapping this receiver, then records
     * the receiver's result code.
     */
    class ResultReceiver : ProfileInstallReceiver() {
        val codes = ArrayList<Int>()

        override fun onReceive(context: Context, intent: Intent) {
            val code = intent.getIntExtra("code", 0)
            TypedHolder(0, this).onResultReceived(code, IOException("profile"))
            codes.add(resultCode)
        }
    }

    @Test
    fun profileInstallResultsAreLoggedAndSet() {
        val receiver = ResultReceiver()
        context.registerReceiver(receiver, IntentFilter("profile.RESULT"), Context.RECEIVER_EXPORTED)
        for (code in listOf(1, 7)) {
            // An ordered broadcast is used so the receiver has a result code to set and read.
            context.sendOrderedBroadcast(Intent("profile.RESULT").putExtra("code", code), null)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf(1, 7), receiver.codes)
        val logs = ShadowLog.getLogsForTag("ProfileInstaller")
        // Code 1 is logged at DEBUG as RESULT_INSTALL_SUCCESS, and code 7 at ERROR as
        // RESULT_IO_EXCEPTION together with the passed exception.
        assertEquals(listOf(Log.DEBUG to "RESULT_INSTALL_SUCCESS", Log.ERROR to "RESULT_IO_EXCEPTION"), logs.map { it.type to it.msg })
        assertEquals("profile", logs[1].throwable.message)
    }

    class Point(val x: Long, val label: String?)

    @Test
    fun encodeWritesThroughTheRegisteredEncoder() {
        val x = encoders.FieldDescriptor.of("x")
        val label = encoders.FieldDescriptor.of("label")
        val fallback = encoders.Encoder { value, _ -> throw IOException("no encoder for $value") }
        val encoder = encoders.Encoder { value, context -> (context as encoders.ObjectEncoderContext).add(x, (value as Point).x).add(label, value.label) }
        /**
         * Point is the only type given an encoder; any other value has only the throwing fallback.
         */
        val settings = encodersjson.JsonDataEncoderSettings(mapOf(Point::class.java to encoder), emptyMap(), fallback, true)
        assertEquals("""{"x":3,"label":"a"}""", TypedHolder(0, settings).encode(Point(3, "a")))
        /**
         * A list becomes a JSON array, and the null label is left out of the object.
         */
        assertEquals("""[{"x":3}]""", TypedHolder(0, settings).encode(listOf(Point(3, null))))
        /**
         * Any has no registered encoder, and the result holds only the opening brace written
         * before encoding failed.
         */
        assertEquals("{", TypedHolder(0, settings).encode(Any()))
    }

    @Test
    fun lookupsAndProvidersGiveWhatTheyHold() {
        // get() returns a CreationContextFactory that carries the same application context.
        val product = TypedHolder(0, dagger.InstanceFactory(context)).get() as transport.CreationContextFactory
        assertSame(context, product.applicationContext)
        // Kind 16 gives a NoIdLookup and kind 17 a SameIdLookup.
        assertTrue(TypedHolder(16).createStableIdLookup() is recycler.NoIdLookup)
        assertTrue(TypedHolder(17).createStableIdLookup() is recycler.SameIdLookup)
        // create(null) opens an in-memory database, so the test touches no file.
        val database = SQLiteDatabase.create(null)
        // Opening by name returns a connection wrapping the database that the helper supplied.
        assertSame(database, (TypedHolder(SupportSQLiteOpenHelper { database }).open("app.db") as SupportSQLiteConnection).db)
    }
}
