/*
 * Converts between annotated model objects and plain maps by reflection. fromMap fills a new
 * instance from map entries. toMap reads annotated methods and fields into a map, and toStorable
 * recursively turns dates, collections and nested models into storable values. Dates travel as
 * epoch milliseconds in both directions.
 */
package mapping

import logging.Logger
import java.lang.reflect.ParameterizedType
import java.util.Date

@Suppress("UNCHECKED_CAST")
fun <T> fromMap(map: Map<*, *>, classOfT: Class<T>): T {
    // Needs an accessible no-argument constructor; the instance comes back unfilled when the class
    // lacks DataModel.
    val model = classOfT.newInstance()

    if (classOfT.isAnnotationPresent(DataModel::class.java)) {
        for (e in map.entries) {
            try {
                val key = e.key as String
                // Looks only at fields declared on classOfT itself; an unknown key throws
                // NoSuchFieldException, which is logged below and skips that entry.
                val field = classOfT.getDeclaredField(key)
                if (field.isAnnotationPresent(ModelField::class.java)) {
                    field.isAccessible = true
                    val type = field.type
                    when {
                        // Accepts Int or Long values for Int fields, so 5L becomes 5.
                        type == Int::class.javaPrimitiveType || type == Int::class.javaObjectType -> field.set(
                            model, e.value as? Int ?: (e.value as? Long)?.toInt()
                        )
                        type == Long::class.javaPrimitiveType || type == Long::class.javaObjectType -> field.set(
                            model, e.value
                        )
                        type == Date::class.java -> field.set(model, (e.value as? Long)?.let { Date(it) })
                        // Map elements are converted to the list's declared element type; other
                        // elements are kept as they are.
                        type == List::class.java -> field.set(model, (e.value as? List<Any>)?.map {
                            var v = it
                            val listType = field.genericType as ParameterizedType
                            val innerType = listType.actualTypeArguments[0] as Class<*>
                            if (v is Map<*, *>) {
                                v = fromMap(v as Map<String, Any>, innerType) ?: v
                            }
                            v
                        })
                        type.isAnnotationPresent(DataModel::class.java) -> field.set(
                            model,
                            (e.value as Map<String, Any>?)?.let { fromMap(it, type) })
                        else -> field.set(model, e.value)
                    }
                }
            } catch (ex: NoSuchFieldException) {
                // Other exceptions, such as a non-String key, propagate to the caller.
                Logger.warn(ex)
            }

        }
    }

    return model
}

private fun toStorable(o: Any): Any? {
    return if (o is Date) {
        o.time
    } else if (o is Collection<*>) {
        val list = ArrayList<Any?>()
        for (v in o) {
            // Null elements are dropped, and model elements become maps.
            if (v != null && v::class.java.isAnnotationPresent(ModelMarker::class.java)) {
                val storable = toMap(v)
                if (storable != null) {
                    list.add(storable)
                }
            } else if (v != null) {
                list.add(v)
            }
        }
        list
    } else if (o::class.java.isAnnotationPresent(ModelMarker::class.java)) {
        toMap(o)
    } else {
        o
    }
}

fun toMap(o: Any): Map<String, Any?> {
    if (o::class.java.isAnnotationPresent(ModelMarker::class.java)) {
        // Method values come first, so a field with the same key overwrites a method's value in
        // the merged map.
        val methods = o::class.java.declaredMethods.filter { m -> m.isAnnotationPresent(MethodKey::class.java) }
        val methodValues = methods.mapNotNull { method ->
            method.getAnnotation(MethodKey::class.java)?.let {
                method.isAccessible = true
                it.key to method.invoke(o)?.let { v -> toStorable(v) }
            }
        }.toMap()

        val fields = o::class.java.declaredFields.filter { f -> f.isAnnotationPresent(FieldMarker::class.java) }
        return methodValues + fields.mapNotNull { field ->
            field.getAnnotation(FieldMarker::class.java)?.let {
                field.isAccessible = true
                val exclude = field.getAnnotation(ExcludeValue::class.java)
                val excludeIf = field.getAnnotation(ExcludeIfValue::class.java)
                when {
                    // A field is left out when it equals its excluded value, is null under
                    // SkipIfNull or is false under SkipIfFalse; otherwise a blank key falls back
                    // to the field name.
                    exclude != null && field.get(o) == exclude.value -> null
                    excludeIf != null && field.get(o) == excludeIf.value -> null
                    field.isAnnotationPresent(SkipIfNull::class.java) && field.get(o) == null -> null
                    field.isAnnotationPresent(SkipIfFalse::class.java) && field.get(o) == false -> null
                    else -> (if (it.key.isBlank()) field.name else it.key) to field.get(o)
                        ?.let { v -> toStorable(v) }
                }
            }
        }.toMap()
    }

    // Objects without ModelMarker yield an empty map.
    return emptyMap()
}
