package app.metrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import encoders.Encoder;
import encoders.FieldDescriptor;
import encoders.ObjectEncoderContext;
import encodersproto.Protobuf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MetricsEncodersTest {
    /** Records each field an encoder adds, as "name#tag=value". */
    private static final class RecordingContext implements ObjectEncoderContext {
        final List<String> fields = new ArrayList<>();

        private ObjectEncoderContext record(FieldDescriptor field, Object value) {
            fields.add(field.name + "#" + ((Protobuf) field.properties.get(Protobuf.class)).tag() + "=" + value);
            return this;
        }

        @Override
        public ObjectEncoderContext add(FieldDescriptor field, Object value) {
            return record(field, value);
        }

        @Override
        public ObjectEncoderContext add(FieldDescriptor field, long value) {
            return record(field, value);
        }
    }

    private static List<String> encode(Encoder encoder, Object value) throws Exception {
        RecordingContext context = new RecordingContext();
        encoder.encode(value, context);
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
        assertThrows(RuntimeException.class, () -> ClientMetricsEncoder.INSTANCE.encode("x", new RecordingContext()));
    }
}
