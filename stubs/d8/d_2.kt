// Stand-in for the JSON data encoder's settings (d_2) and its encoder context (e_2), which writes a value as JSON
// through the registered encoders: a value encoder writes one value, an object encoder the fields of an object,
// and the fallback encoder takes any other object.
package d8

import android.util.JsonWriter
import b8.b_2
import b8.c_2
import java.io.Writer

class d_2(
    @JvmField val a: Map<Class<*>, c_2>,
    @JvmField val b: Map<Class<*>, c_2>,
    @JvmField val c: c_2,
    @JvmField val d: Boolean,
)

class e_2(
    writer: Writer,
    private val objectEncoders: Map<Class<*>, c_2>,
    private val valueEncoders: Map<Class<*>, c_2>,
    private val fallbackEncoder: c_2,
    private val ignoreNullValues: Boolean,
) : b8.d_2 {
    @JvmField
    val b = JsonWriter(writer)

    /** Writes [value] as JSON. */
    fun h(value: Any?): e_2 {
        when {
            value == null -> b.nullValue()
            value is String -> b.value(value)
            value is Boolean -> b.value(value)
            value is Number -> b.value(value)
            value is Collection<*> -> writeArray(value)
            value is Array<*> -> writeArray(value.asList())
            value is Map<*, *> -> {
                b.beginObject()
                for ((key, item) in value) {
                    if (item != null || !ignoreNullValues) {
                        b.name(key.toString())
                        h(item)
                    }
                }
                b.endObject()
            }
            else -> {
                val valueEncoder = valueEncoders[value.javaClass]
                if (valueEncoder != null) {
                    valueEncoder.a(value, this)
                } else {
                    b.beginObject()
                    (objectEncoders[value.javaClass] ?: fallbackEncoder).a(value, this)
                    b.endObject()
                }
            }
        }
        return this
    }

    private fun writeArray(items: Collection<*>) {
        b.beginArray()
        items.forEach { h(it) }
        b.endArray()
    }

    /** Ends the output. */
    fun j() {
        b.flush()
    }

    override fun a(field: b_2, value: Any?): b8.d_2 {
        if (value != null || !ignoreNullValues) {
            b.name(field.a)
            h(value)
        }
        return this
    }

    override fun f(field: b_2, value: Long): b8.d_2 {
        b.name(field.a)
        b.value(value)
        return this
    }
}
