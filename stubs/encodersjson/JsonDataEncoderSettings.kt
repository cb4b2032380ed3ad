// Stand-in for the JSON data encoder's settings and its encoder context, which writes a value as JSON
// through the registered encoders: a value encoder writes one value, an object encoder the fields of an object,
// and the fallback encoder takes any other object.
package encodersjson

import android.util.JsonWriter
import encoders.Encoder
import encoders.FieldDescriptor
import encoders.ObjectEncoderContext
import java.io.Writer

class JsonDataEncoderSettings(
    @JvmField val objectEncoders: Map<Class<*>, Encoder>,
    @JvmField val valueEncoders: Map<Class<*>, Encoder>,
    @JvmField val fallbackEncoder: Encoder,
    @JvmField val ignoreNullValues: Boolean,
)

class JsonValueObjectEncoderContext(
    writer: Writer,
    private val objectEncoders: Map<Class<*>, Encoder>,
    private val valueEncoders: Map<Class<*>, Encoder>,
    private val fallbackEncoder: Encoder,
    private val ignoreNullValues: Boolean,
) : ObjectEncoderContext {
    @JvmField
    val jsonWriter = JsonWriter(writer)

    /** Writes [value] as JSON. */
    fun add(value: Any?): JsonValueObjectEncoderContext {
        when {
            value == null -> jsonWriter.nullValue()
            value is String -> jsonWriter.value(value)
            value is Boolean -> jsonWriter.value(value)
            value is Number -> jsonWriter.value(value)
            value is Collection<*> -> writeArray(value)
            value is Array<*> -> writeArray(value.asList())
            value is Map<*, *> -> {
                jsonWriter.beginObject()
                for ((key, item) in value) {
                    if (item != null || !ignoreNullValues) {
                        // Any map key is written through toString here, unlike the encoders
                        // library, which throws an encoding exception for a key that is not a
                        // String.
                        jsonWriter.name(key.toString())
                        add(item)
                    }
                }
                jsonWriter.endObject()
            }
            else -> {
                val valueEncoder = valueEncoders[value.javaClass]
                if (valueEncoder != null) {
                    valueEncoder.encode(value, this)
                } else {
                    jsonWriter.beginObject()
                    (objectEncoders[value.javaClass] ?: fallbackEncoder).encode(value, this)
                    jsonWriter.endObject()
                }
            }
        }
        return this
    }

    private fun writeArray(items: Collection<*>) {
        jsonWriter.beginArray()
        items.forEach { add(it) }
        jsonWriter.endArray()
    }

    /** Ends the output. */
    fun close() {
        jsonWriter.flush()
    }

    override fun add(field: FieldDescriptor, value: Any?): ObjectEncoderContext {
        if (value != null || !ignoreNullValues) {
            jsonWriter.name(field.name)
            add(value)
        }
        return this
    }

    override fun add(field: FieldDescriptor, value: Long): ObjectEncoderContext {
        jsonWriter.name(field.name)
        jsonWriter.value(value)
        return this
    }
}
