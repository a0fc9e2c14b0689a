/*
 * Selects the message of the first matching interpretation rule for one component by evaluating
 * nested operator conditions against a map of answers. interpretAll converts the rules with
 * toEngineRules, keeps those for the component, orders them by priority and asks evalCondition
 * about each in turn. A condition is either a Boolean literal or a map whose first entry names an
 * operator and its arguments. evalValue turns operands into values, reading "var" names from the
 * answers or counting distinct list entries. Every step is printed to standard output.
 */
package com.evmedex.features.nutritionprofile.domain.logic

import com.evmedex.features.nutritionprofile.domain.models.NutritionProfileInterpretation

object RuleEngine {
    fun interpretAll(
        componentId: String,
        answers: Map<String, Any?>,
        rules: List<NutritionProfileInterpretation>
    ): String? {
        println("[RuleEngine] Starting interpretation for answers: $answers")
        // sortedBy is stable, so rules with equal priority keep their list order; the lowest
        // priority value is tried first, and firstOrNull stops at the first true condition,
        // leaving later rules unevaluated. Null comes back when no rule matches.
        return rules.toEngineRules()
            .filter { it.componentId == componentId }
            .sortedBy { it.priority }
            .firstOrNull { interp ->
                println("[RuleEngine]  -> Checking rule: component='${interp.componentId}', priority=${interp.priority}, condition=${interp.condition}")
                val cond = evalCondition(interp.condition, answers)
                println("[RuleEngine]     Condition result: $cond")
                cond
            }?.message
    }

    private fun evalCondition(cond: Any?, context: Map<String, Any?>): Boolean {
        return when (cond) {
            is Boolean -> {
                println("[RuleEngine]    evalCondition: literal Boolean $cond")
                cond
            }
            is Map<*, *> -> {
                // Only the first map entry is read, so extra entries are ignored; an empty map
                // makes first() throw NoSuchElementException.
                val (opRaw, argRaw) = cond.entries.first()
                println("[RuleEngine]    evalCondition: operator '$opRaw' with args=$argRaw")
                // "and" over an empty list is true and "or" over an empty list is false; non-list
                // arguments and unknown operators give false.
                when (opRaw) {
                    "and" -> (argRaw as? List<*>)?.all { a -> evalCondition(a, context) } ?: false
                    "or" -> (argRaw as? List<*>)?.any { a -> evalCondition(a, context) } ?: false
                    "==" -> compareEQ(argRaw, context)
                    ">" -> compareGT(argRaw, context)
                    ">=" -> compareGTE(argRaw, context)
                    "<" -> compareLT(argRaw, context)
                    "<=" -> compareLTE(argRaw, context)
                    "in" -> {
                        (argRaw as? List<*>)?.let {
                            // Operand lists shorter than two elements throw
                            // IndexOutOfBoundsException here. contains uses equals, so an Int 3 is
                            // not found in a list holding 3.0.
                            val value = evalValue(it[0], context)
                            val actualList = evalValue(it[1], context) as? List<*>
                            val result = actualList?.contains(value) == true
                            println("[RuleEngine]      contains? value=$value in list=$actualList -> $result")
                            result
                        } ?: false
                    }
                    "allIn" -> {
                        val args = argRaw as? List<*> // Use as? to handle null
                        // Only the first argument goes through evalValue; the required list at
                        // index 1 is taken literally. Example: actual ["a","b","c"] with required
                        // ["a","c"] gives true, and an empty required list also gives true.
                        val actual = args?.let { evalValue(it[0], context) } as? List<*>
                        val required = actual?.let { args?.get(1) as? List<*> }
                        if (actual != null && required != null) {
                            val result = required.all { it in actual }
                            println("[RuleEngine]      allIn? actual=$actual required=$required -> $result")
                            result
                        } else false
                    }

                    "anyIn" -> {
                        val args = argRaw as? List<*>
                        val actual = args?.let { evalValue(it[0], context) } as? List<*>
                        // Unlike allIn, an empty options list gives false, because any finds
                        // nothing.
                        val options = actual?.let { args?.get(1) as? List<*> }
                        if (actual != null && options != null) {
                            val result = options.any { it in actual }
                            println("[RuleEngine]      anyIn? actual=$actual options=$options -> $result")
                            result
                        } else false
                    }

                    else -> false
                }.also { println("[RuleEngine]    evalCondition result for '$opRaw': $it") }
            }
            else -> {
                // Null, strings, numbers and lists as conditions all land here and count as false.
                println("[RuleEngine]    evalCondition: unknown cond type (${cond?.javaClass}), returning false")
                false
            }
        }
    }

    private fun evalValue(expr: Any?, context: Map<String, Any?>): Any? {
        return when (expr) {
            is Map<*, *> -> {
                val (opRaw, argRaw) = expr.entries.first()
                println("[RuleEngine]    evalValue: operator '$opRaw' arg=$argRaw")
                when (opRaw) {
                    "var" -> {
                        val varName = argRaw as String
                        // A missing key and a key mapped to null both yield null; the lookup is
                        // logged only for non-null values.
                        context[varName]?.also { value ->
                            println("[RuleEngine]      var lookup '$varName' -> $value")
                        }
                    }
                    "countDistinct" -> {
                        // The argument must itself be a {"var": name} map. Example: answers
                        // ["x","x",null,"y"] count as 2, since nulls are dropped before distinct;
                        // a missing or non-list answer counts as 0.
                        val varExpr = argRaw as? Map<*, *> // Use as? for safe cast
                        val fieldName = varExpr?.get("var") as? String
                        val count = fieldName
                            ?.let { context[it] }
                            ?.let { it as? List<*> }
                            ?.filterNotNull()
                            ?.distinct()
                            ?.size
                            ?: 0
                        if (fieldName != null) {
                            println("[RuleEngine]      countDistinct on '$fieldName' -> $count")
                        }
                        count
                    }

                    else -> {
                        println("[RuleEngine]      evalValue: unknown op '$opRaw'")
                        null
                    }
                }
            }
            else -> {
                println("[RuleEngine]    evalValue: literal -> $expr")
                expr
            }
        }
    }

    private fun Any?.toDouble(): Double {
        return when (this) {
            is Number -> this.toDouble()
            is String -> this.toDoubleOrNull() ?: Double.NaN
            else -> Double.NaN
        }
    }

    /**
     * Equality uses equals with no numeric coercion, so the string "5" never equals the number 5.
     */
    private fun compareEQ(args: Any?, context: Map<String, Any?>): Boolean {
        val pair = args as? List<*> ?: return false
        val lhs = evalValue(pair[0], context)
        val rhs = evalValue(pair[1], context)
        println("[RuleEngine]      compareEQ: lhs=$lhs rhs=$rhs -> ${lhs == rhs}")
        return lhs == rhs
    }

    private fun compareGT(args: Any?, context: Map<String, Any?>): Boolean {
        val pair = args as? List<*> ?: return false
        // Both sides are coerced to Double, so "18" > 17 compares 18.0 with 17.0 and is true; any
        // NaN side makes the comparison false, so missing answers never pass.
        val lhs = evalValue(pair[0], context).toDouble()
        val rhs = evalValue(pair[1], context).toDouble()
        println("[RuleEngine]      compareGT: lhs=$lhs rhs=$rhs -> ${lhs > rhs}")
        return lhs > rhs
    }

    /**
     * Same coercion as compareGT; 17 >= "17" becomes 17.0 >= 17.0 and is true.
     */
    private fun compareGTE(args: Any?, context: Map<String, Any?>): Boolean {
        val pair = args as? List<*> ?: return false
        val lhs = evalValue(pair[0], context).toDouble()
        val rhs = evalValue(pair[1], context).toDouble()
        println("[RuleEngine]      compareGTE: lhs=$lhs rhs=$rhs -> ${lhs >= rhs}")
        return lhs >= rhs
    }

    /**
     * Same coercion; a missing variable gives NaN and false rather than counting as zero.
     */
    private fun compareLT(args: Any?, context: Map<String, Any?>): Boolean {
        val pair = args as? List<*> ?: return false
        val lhs = evalValue(pair[0], context).toDouble()
        val rhs = evalValue(pair[1], context).toDouble()
        println("[RuleEngine]      compareLT: lhs=$lhs rhs=$rhs -> ${lhs < rhs}")
        return lhs < rhs
    }

    /**
     * With NaN on either side even <= is false, so an unanswered field fails both < and >= checks.
     */
    private fun compareLTE(args: Any?, context: Map<String, Any?>): Boolean {
        val pair = args as? List<*> ?: return false
        val lhs = evalValue(pair[0], context).toDouble()
        val rhs = evalValue(pair[1], context).toDouble()
        println("[RuleEngine]      compareLTE: lhs=$lhs rhs=$rhs -> ${lhs <= rhs}")
        return lhs <= rhs
    }
}
