package app.metrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MetricsEncodersTest {
    /** Records each field an encoder adds, as "name#tag=value". */
    private static final class RecordingContext implements b8.d_2 {
        final List<String> fields = new ArrayList<>();

        private b8.d_2 add(b8.b_2 field, Object value) {
            fields.add(field.a + "#" + ((e8.d_2) field.b.get(e8.d_2.class)).tag() + "=" + value);
            return this;
        }

        @Override
        public b8.d_2 a(b8.b_2 field, Object value) {
            return add(field, value);
        }

        @Override
        public b8.d_2 f(b8.b_2 field, long value) {
            return add(field, value);
        }
    }

    private static List<String> encode(b8.c_2 encoder, Object value) throws Exception {
        RecordingContext context = new RecordingContext();
        encoder.a(value, context);
        return context.fields;
    }

    @Test
    public void eachEncoderWritesItsFieldsUnderTheirNamesAndTags() throws Exception {
        d4.g_2 window = new d4.g_2(10, 20);
        d4.f_2 cache = new d4.f_2(5, 50);
        d4.b_2 global = new d4.b_2(cache);
        d4.d_2 dropped = new d4.d_2(3, "reason");
        List<d4.d_2> droppedList = List.of(dropped);
        d4.e_2 source = new d4.e_2("src", droppedList);
        List<d4.e_2> sources = List.of(source);

        assertEquals(List.of("window#1=" + window, "logSourceMetrics#2=" + sources, "globalMetrics#3=" + global,
                "appNamespace#4=ns"), encode(WindowMetricsEncoder.INSTANCE, new d4.a_2(window, sources, global, "ns")));
        assertEquals(List.of("startMs#1=10", "endMs#2=20"), encode(TimeWindowMetricsEncoder.INSTANCE, window));
        assertEquals(List.of("logSource#1=src", "logEventDropped#2=" + droppedList),
                encode(LogSourceMetricsEncoder.INSTANCE, source));
        assertEquals(List.of("eventsDroppedCount#1=3", "reason#3=reason"), encode(LogEventDroppedEncoder.INSTANCE, dropped));
        assertEquals(List.of("storageMetrics#1=" + cache), encode(StorageMetricsEncoder.INSTANCE, global));
        assertEquals(List.of("currentCacheSizeBytes#1=5", "maxCacheSizeBytes#2=50"),
                encode(CacheSizeMetricsEncoder.INSTANCE, cache));
        assertThrows(RuntimeException.class, () -> ClientMetricsEncoder.INSTANCE.a("x", new RecordingContext()));
    }
}
