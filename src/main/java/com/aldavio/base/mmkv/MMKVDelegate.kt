/*
 * getValue picks the decode call from clazz and returns default when the key is absent; setValue
 * picks the encode call from the runtime type of value; any other type throws
 * IllegalArgumentException.
 */
package com.aldavio.base.mmkv

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * A value of the owner's store, kept under the property's name; String and Boolean
 */
class MMKVDelegate<T : Any>(
    private val clazz: KClass<T>,
    private val default: T
) : ReadWriteProperty<IMMKVDelegate, T> {

    /**
     * The key is the property name, so renaming a property reads and writes a different key than
     * before.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: IMMKVDelegate, property: KProperty<*>): T = when (clazz) {
        String::class -> thisRef.mmkv.decodeString(property.name, default as String)
        Boolean::class -> thisRef.mmkv.decodeBool(property.name, default as Boolean)
        else -> throw IllegalArgumentException("Unsupported type: $clazz")
    } as T

    override fun setValue(thisRef: IMMKVDelegate, property: KProperty<*>, value: T) {
        when (value) {
            is String -> thisRef.mmkv.encode(property.name, value)
            is Boolean -> thisRef.mmkv.encode(property.name, value)
            else -> throw IllegalArgumentException("Unsupported type: $clazz")
        }
    }
}
