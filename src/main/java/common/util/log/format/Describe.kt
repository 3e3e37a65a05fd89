package common.util.log.format

/** A value as log text; null shows as "null". */
fun describe(value: Any?): String = value?.toString() ?: "null"
