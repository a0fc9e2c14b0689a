/*
 * Maps numeric component type ids to named kinds.
 */
package com.evmedex.mhf.core.common.data.local.entities.coaching

enum class ComponentType(val id: Int) {
    VIDEO(1),
    QA(2),
    MESSAGE(3),
    BUTTONS(4),
    SLIDER(5),
    FILE_LINKS(6),
    DRUG_SELECTOR(7),
    TREATMENT_SUMMARY(8),
    FORM(9),
    FORM_DISPLAY(10),
    HYPER_LINKS(11),
    SURVEY(12),
    UNKNOWN(-1);

    companion object {
        /**
         * Scans entries in order; an id with no match, such as 99, yields UNKNOWN rather than
         * throwing.
         */
        fun fromId(id: Int): ComponentType = entries.firstOrNull { it.id == id } ?: UNKNOWN
    }
}
