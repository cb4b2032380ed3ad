package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import app.analytics.ListHolder;
import app.analytics.g2_2;

import com.google.android.gms.internal.measurement.LogEventTask;
import com.google.android.gms.internal.measurement.MeasurementSdkClient;

import h5.h_2;

import java.util.EnumMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    @Test
    public void parseReadsOneCharacterOnly() {
        assertSame(g2_2.GRANTED, TypedHolder.parse("1").payload);
        assertSame(g2_2.DENIED, TypedHolder.parse("0").payload);
        assertSame(g2_2.UNINITIALIZED, TypedHolder.parse(null).payload);
        assertSame(g2_2.UNINITIALIZED, TypedHolder.parse("").payload);
        assertSame(g2_2.UNINITIALIZED, TypedHolder.parse("11").payload);
    }

    @Test
    public void sourcesMapCodesAndSerializeInTypeOrder() {
        TypedHolder sources = new TypedHolder(27);
        int[] codes = {-30, -20, -10, 0, 30, 5};
        h_2[] expected = {h_2.TCF, h_2.API, h_2.MANIFEST, h_2.API, h_2.INITIALIZATION, h_2.UNSET};
        EnumMap map = (EnumMap) sources.payload;
        for (int i = 0; i < codes.length; i++) {
            sources.putSource(ListHolder.AD_STORAGE, codes[i]);
            assertSame(expected[i], map.get(ListHolder.AD_STORAGE));
        }
        assertEquals("1" + h_2.UNSET.o + h_2.UNSET.o + h_2.UNSET.o + h_2.UNSET.o, sources.toString());
        sources.setSource(ListHolder.ANALYTICS_STORAGE, h_2.TCF);
        TypedHolder copy = new TypedHolder(map);
        sources.setSource(ListHolder.AD_PERSONALIZATION, h_2.API);
        assertEquals("1" + h_2.UNSET.o + h_2.TCF.o + h_2.UNSET.o + h_2.UNSET.o, copy.toString());
    }

    @Test
    public void eventListenerIsAddedOnce() {
        MeasurementSdkClient sdk = new MeasurementSdkClient();
        TypedHolder events = new TypedHolder(0, sdk);
        j8.d_2 breadcrumbs = new j8.d_2();
        TypedHolder clx = new TypedHolder(events, breadcrumbs);
        assertEquals(1, sdk.eventListeners.size());
        g7.b_2 listener = (g7.b_2) ((android.util.Pair) sdk.eventListeners.get(0)).first;
        events.addEventListener(listener);
        assertEquals(1, sdk.eventListeners.size());

        Bundle params = new Bundle();
        new LogEventTask(sdk, null, "screen_view", params, false).run();
        Bundle message = breadcrumbs.messages.get(0);
        assertEquals("screen_view", message.getString("name"));
        assertSame(params, message.getBundle("params"));
        assertSame(breadcrumbs, clx.payload);
    }
}
