package mapping

/** A class whose instances toMap turns into maps: its fields marked FieldMarker, its getters marked MethodKey. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ModelMarker

/** A field that toMap writes, under key, or under the field's name when key is blank. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class FieldMarker(val key: String = "")

/** A getter that toMap writes under key. */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class MethodKey(val key: String)

/** The models name MethodKey KeyMarker. */
typealias KeyMarker = MethodKey

/** Marks a field that may hold null. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class NullableMarker

/** toMap leaves the field out when its value equals value. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class ExcludeValue(val value: String)

/** toMap leaves the field out when its value equals value. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class ExcludeIfValue(val value: String)

/** toMap leaves the field out when it is null. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class SkipIfNull

/** toMap leaves the field out when it is false. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class SkipIfFalse

/** A class that fromMap fills from a map: only its fields marked ModelField. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class DataModel

/** A field that fromMap fills from the map entry of the same name. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class ModelField
