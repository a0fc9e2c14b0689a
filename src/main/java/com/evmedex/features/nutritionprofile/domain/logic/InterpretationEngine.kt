/*
 * Converts stored interpretation records into engine rules. Along the way it turns each rule's
 * condition into plain Kotlin values, so JSON held as text or as org.json objects becomes maps and
 * lists. Booleans, numbers, maps, lists and other text pass through unchanged.
 */
package com.evmedex.features.nutritionprofile.domain.logic

import com.evmedex.features.nutritionprofile.domain.models.NutritionProfileInterpretation
import org.json.JSONArray
import org.json.JSONObject

/* ---------- Repo -> Engine ---------- */

fun List<NutritionProfileInterpretation>.toEngineRules(): List<InterpretationRule> =
    map { it.toEngineRule() }

/**
 * Copies the fields one-to-one; only the condition is transformed.
 */
fun NutritionProfileInterpretation.toEngineRule(): InterpretationRule =
    InterpretationRule(
        componentId = componentId,
        condition = rule.toCondition(),
        message = message,
        priority = priority
    )

/* ---------- Conditie adapter ---------- */

private fun Any?.toCondition(): Any? = when (this) {
    null -> null

    // Normale JSON-waarden -> laat ongemoeid
    is Boolean -> this
    is Number -> this
    is String -> {
        // Accepteer ook JSON als tekst
        val s = this.trim()
        // Text is trimmed before the checks, so " true " becomes true, but ordinary text is
        // returned untrimmed.
        when {
            s.equals("TRUE", ignoreCase = true) -> true
            s.equals("FALSE", ignoreCase = true) -> false
            // Only the braces at both ends are checked, so malformed content inside makes the
            // JSONObject constructor throw.
            looksLikeJsonObject(s) -> jsonToKotlin(JSONObject(s))
            looksLikeJsonArray(s) -> jsonToKotlin(JSONArray(s))
            else -> this // normale tekst
        }
    }

    // Maps en lijsten: laat ongemoeid
    is Map<*, *> -> this
    is List<*> -> this

    // JSONObject/JSONArray: converteer naar Map/List
    is JSONObject -> jsonToKotlin(this)
    is JSONArray -> jsonToKotlin(this)

    else -> this
}

private fun looksLikeJsonObject(s: String): Boolean =
    s.startsWith("{") && s.endsWith("}")

private fun looksLikeJsonArray(s: String): Boolean =
    s.startsWith("[") && s.endsWith("]")

/**
 * Converts nested objects and arrays recursively, and JSONObject.NULL becomes Kotlin null; for
 * example [1, null] gives listOf(1, null).
 */
private fun jsonToKotlin(value: Any?): Any? = when (value) {
    is JSONObject -> value.keys().asSequence().associateWith { key -> jsonToKotlin(value.opt(key)) }
    is JSONArray -> (0 until value.length()).map { idx -> jsonToKotlin(value.opt(idx)) }
    JSONObject.NULL -> null
    else -> value
}
