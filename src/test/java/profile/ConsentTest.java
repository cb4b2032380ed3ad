/*
 * Exercises TypedHolder as a consent value, as a per-type consent-source map, and as a holder of
 * an analytics event listener. The tests cover parsing one status character, turning numeric codes
 * into ConsentSource values, serializing sources in ConsentType order, copying a map, and adding
 * an event listener only once. The last test runs a logged event through the measurement client
 * and expects it to arrive as a breadcrumb.
 */
package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import app.analytics.ConsentType;
import app.analytics.ConsentSource;
import app.analytics.ConsentStatus;

import com.google.android.gms.internal.measurement.LogEventTask;
import com.google.android.gms.internal.measurement.MeasurementSdkClient;

import java.util.EnumMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    @Test
    public void parseReadsOneCharacterOnly() {
        // Only the exact strings "1" and "0" give a status; null, an empty string and "11" all
        // give UNINITIALIZED.
        assertSame(ConsentStatus.GRANTED, TypedHolder.parse("1").payload);
        assertSame(ConsentStatus.DENIED, TypedHolder.parse("0").payload);
        assertSame(ConsentStatus.UNINITIALIZED, TypedHolder.parse(null).payload);
        assertSame(ConsentStatus.UNINITIALIZED, TypedHolder.parse("").payload);
        assertSame(ConsentStatus.UNINITIALIZED, TypedHolder.parse("11").payload);
    }

    @Test
    public void sourcesMapCodesAndSerializeInTypeOrder() {
        // Kind 27 gives a holder whose payload is an EnumMap of ConsentType to ConsentSource.
        TypedHolder sources = new TypedHolder(27);
        int[] codes = {-30, -20, -10, 0, 30, 5};
        // Traced pairs: -30 gives TCF, -20 API, -10 MANIFEST, 0 API, 30 INITIALIZATION, and 5
        // falls to UNSET.
        ConsentSource[] expected = {ConsentSource.TCF, ConsentSource.API, ConsentSource.MANIFEST, ConsentSource.API, ConsentSource.INITIALIZATION, ConsentSource.UNSET};
        EnumMap map = (EnumMap) sources.payload;
        for (int i = 0; i < codes.length; i++) {
            sources.putSource(ConsentType.AD_STORAGE, codes[i]);
            assertSame(expected[i], map.get(ConsentType.AD_STORAGE));
        }
        // The string is "1" followed by one symbol per type in enum order; the last code, 5, left
        // AD_STORAGE as UNSET, so all four symbols are UNSET.
        assertEquals("1" + ConsentSource.UNSET.symbol + ConsentSource.UNSET.symbol + ConsentSource.UNSET.symbol + ConsentSource.UNSET.symbol, sources.toString());
        sources.setSource(ConsentType.ANALYTICS_STORAGE, ConsentSource.TCF);
        // The copy is taken before AD_PERSONALIZATION is set, so it shows TCF in second place but
        // not the later API, which proves it does not share the map.
        TypedHolder copy = new TypedHolder(map);
        sources.setSource(ConsentType.AD_PERSONALIZATION, ConsentSource.API);
        assertEquals("1" + ConsentSource.UNSET.symbol + ConsentSource.TCF.symbol + ConsentSource.UNSET.symbol + ConsentSource.UNSET.symbol, copy.toString());
    }

    @Test
    public void eventListenerIsAddedOnce() {
        MeasurementSdkClient sdk = new MeasurementSdkClient();
        TypedHolder events = new TypedHolder(0, sdk);
        crashcore.CrashlyticsAnalyticsListener breadcrumbs = new crashcore.CrashlyticsAnalyticsListener();
        // Building this holder registers one listener on the SDK; the entries are Pairs whose
        // first element is the listener.
        TypedHolder clx = new TypedHolder(events, breadcrumbs);
        assertEquals(1, sdk.eventListeners.size());
        connector.ClxEventListener listener = (connector.ClxEventListener) ((android.util.Pair) sdk.eventListeners.get(0)).first;
        // Adding the same listener again leaves the SDK with one entry.
        events.addEventListener(listener);
        assertEquals(1, sdk.eventListeners.size());

        Bundle params = new Bundle();
        // A logged event reaches the breadcrumb listener with its name and the same params Bundle
        // instance, not a copy.
        new LogEventTask(sdk, null, "screen_view", params, false).run();
        Bundle message = breadcrumbs.messages.get(0);
        assertEquals("screen_view", message.getString("name"));
        assertSame(params, message.getBundle("params"));
        assertSame(breadcrumbs, clx.payload);
    }
}
