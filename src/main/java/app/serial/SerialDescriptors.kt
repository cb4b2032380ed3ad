package app.serial

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor

/** Descriptor of a primitive value: a serial name and a kind, with no elements. */
class PrimitiveDescriptor(override val serialName: String, override val kind: PrimitiveKind) : SerialDescriptor {
    override val elementsCount: Int get() = 0
    /**
     * Primitives have no elements, so every element lookup throws IllegalStateException.
     */
    override fun getElementName(index: Int): String = error("Primitive descriptor does not have elements")
    override fun getElementIndex(name: String): Int = error("Primitive descriptor does not have elements")
    override fun getElementAnnotations(index: Int): List<Annotation> = error("Primitive descriptor does not have elements")
    override fun getElementDescriptor(index: Int): SerialDescriptor = error("Primitive descriptor does not have elements")
    override fun isElementOptional(index: Int): Boolean = error("Primitive descriptor does not have elements")
}

/** The descriptor of a nullable value: the wrapped descriptor, marked nullable. */
class NullableDescriptor(private val original: SerialDescriptor) : SerialDescriptor by original {
    /**
     * The suffix keeps the name distinct from the wrapped one. For example, "kotlin.Int" becomes
     * "kotlin.Int?".
     */
    override val serialName: String get() = original.serialName + "?"
    override val isNullable: Boolean get() = true
}
