/*
 * Tests the project's Int, Long and nullable serializers, both with JSON and with a small
 * in-memory format. It also tests the bit mask built from a class descriptor's element count.
 * encode casts the untyped serializer, so the JSON encoder accepts a value of the caller's type.
 */
package app.serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.EmptySerializersModule
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SerializersTest {
    @Suppress("UNCHECKED_CAST")
    private fun <T> encode(serializer: KSerializer<*>, value: T) = Json.encodeToString(serializer as KSerializer<T>, value)

    @Test
    fun intLongAndNullableRoundTripThroughJson() {
        assertEquals("7", encode(IntSerializer.INSTANCE, 7))
        assertEquals(7, Json.decodeFromString(IntSerializer.INSTANCE, "7"))
        assertEquals("9000000000", encode(LongSerializer.INSTANCE, 9000000000L))
        assertEquals(9000000000L, Json.decodeFromString(LongSerializer.INSTANCE, "9000000000"))

        val nullable = NullableSerializer(IntSerializer.INSTANCE)
        assertEquals("null", encode(nullable, null))
        assertNull(Json.decodeFromString(nullable, "null"))
        assertEquals(3, Json.decodeFromString(nullable, "3"))
        assertEquals(true, nullable.descriptor.isNullable)
    }

    @Test
    fun nullableRoundTripsThroughAFormatWithNullMarks() {
        // The encoder records values, nulls and not-null marks in order. The decoder uses up one
        // item for each mark check and one for each value. So 3 and then null come back only if
        // the serializer wrote a mark before the 3 and a lone null for the absent value.
        val items = mutableListOf<Any?>()
        val encoder = object : AbstractEncoder() {
            override val serializersModule = EmptySerializersModule()
            override fun encodeValue(value: Any) { items += value }
            override fun encodeNull() { items += null }
            override fun encodeNotNullMark() { items += "not null" }
        }
        val nullable = NullableSerializer(IntSerializer.INSTANCE)
        nullable.serialize(encoder, 3)
        nullable.serialize(encoder, null)
        val decoder = object : AbstractDecoder() {
            var index = 0
            override val serializersModule = EmptySerializersModule()
            override fun decodeElementIndex(descriptor: SerialDescriptor) = 0
            override fun decodeNotNullMark() = items[index++] != null
            override fun decodeValue() = items[index++]!!
        }
        assertEquals(3, nullable.deserialize(decoder))
        assertNull(nullable.deserialize(decoder))
    }

    @Test
    fun numbersAreTruncatedToTheSerializersType() {
        // 4294967301 is 2^32 + 5, so truncating it to an Int leaves 5. The Long serializer drops
        // the fraction of 2.9.
        assertEquals("5", encode(IntSerializer.INSTANCE, 4294967301L))
        assertEquals("2", encode(LongSerializer.INSTANCE, 2.9))
    }

    /**
     * Builds a class descriptor named C plus the count, with that many Int elements named e0, e1
     * and so on.
     */
    private fun descriptorOf(count: Int) = buildClassSerialDescriptor("C$count") {
        repeat(count) { element<Int>("e$it") }
    }

    @Test
    fun bitMaskMarksTheBitsPastTheElementCount() {
        // With 3 elements, the low three bits for those elements are clear and bits 3 to 63 are
        // set, which is -1 shl 3.
        assertEquals(-1L shl 3, SerialBitMask(descriptorOf(3), null).mask)
        assertEquals(0L, SerialBitMask(descriptorOf(64), null).mask)
        // With 70 elements, the first long covers elements 0 to 63 and is all clear. masks holds
        // one more long for elements 64 to 69: its six low bits are clear and the rest are set.
        val wide = SerialBitMask(descriptorOf(70), null)
        assertEquals(0L, wide.mask)
        assertArrayEquals(longArrayOf(-1L shl 6), wide.masks)
    }
}
