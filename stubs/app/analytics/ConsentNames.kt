// The names the consent code of profile/TypedHolder.kt uses for the measurement consent types
// (ListHolder) and the consent settings with their status lookup (ListFlagHolder).
package app.analytics

typealias i2_2 = ListHolder
typealias j2_2 = ListFlagHolder
