/*
 * Checks each metrics encoder by running it against a context that records every added field, in
 * call order, as "name#tag=value". This pins the field names, their protobuf tags and the order of
 * the adds. Nested objects are recorded through their string form, since the recording context
 * does not descend into them. Passing a plain string to the client metrics encoder must throw a
 * RuntimeException.
 */
package app.metrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import encoders.Encoder;
import encoders.FieldDescriptor;
import encoders.ObjectEncoderContext;
import encodersproto.Protobuf;
import transport.ClientMetrics;
import transport.GlobalMetrics;
import transport.LogEventDropped;
import transport.LogSourceMetrics;
import transport.StorageMetrics;
import transport.TimeWindow;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MetricsEncodersTest {
    /** Records each field an encoder adds, as "name#tag=value". */
    private static final class RecordingContext implements ObjectEncoderContext {
        final List<String> fields = new ArrayList<>();

        private ObjectEncoderContext record(FieldDescriptor field, Object value) {
            // The tag comes from the Protobuf entry in the descriptor's properties map.
            fields.add(field.name + "#" + ((Protobuf) field.properties.get(Protobuf.class)).tag() + "=" + value);
            return this;
        }

        @Override
        public ObjectEncoderContext add(FieldDescriptor field, Object value) {
            return record(field, value);
        }

        /**
         * Long fields go through this overload and print the same way, so "startMs#1=10" looks
         * just like an int field.
         */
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
        TimeWindow window = new TimeWindow(10, 20);
        StorageMetrics cache = new StorageMetrics(5, 50);
        GlobalMetrics global = new GlobalMetrics(cache);
        LogEventDropped dropped = new LogEventDropped(3, "reason");
        List<LogEventDropped> droppedList = List.of(dropped);
        LogSourceMetrics source = new LogSourceMetrics("src", droppedList);
        List<LogSourceMetrics> sources = List.of(source);

        // The client metrics value goes through WindowMetricsEncoder, which writes its four parts
        // under tags 1 to 4.
        assertEquals(List.of("window#1=" + window, "logSourceMetrics#2=" + sources, "globalMetrics#3=" + global,
                "appNamespace#4=ns"), encode(WindowMetricsEncoder.INSTANCE, new ClientMetrics(window, sources, global, "ns")));
        assertEquals(List.of("startMs#1=10", "endMs#2=20"), encode(TimeWindowMetricsEncoder.INSTANCE, window));
        assertEquals(List.of("logSource#1=src", "logEventDropped#2=" + droppedList),
                encode(LogSourceMetricsEncoder.INSTANCE, source));
        // Tag 2 is skipped: a dropped-events entry writes tags 1 and 3 only.
        assertEquals(List.of("eventsDroppedCount#1=3", "reason#3=reason"), encode(LogEventDroppedEncoder.INSTANCE, dropped));
        // The encoder named for storage metrics takes the global metrics, whose one field holds
        // the cache's storage metrics.
        assertEquals(List.of("storageMetrics#1=" + cache), encode(StorageMetricsEncoder.INSTANCE, global));
        assertEquals(List.of("currentCacheSizeBytes#1=5", "maxCacheSizeBytes#2=50"),
                encode(CacheSizeMetricsEncoder.INSTANCE, cache));
        assertThrows(RuntimeException.class, () -> ClientMetricsEncoder.INSTANCE.encode("x", new RecordingContext()));
    }
}
