/*
 * Groups one SlideEntity with its ComponentEntity list and TranslationEntity list in a single
 * value.
 */
package com.evmedex.mhf.core.common.data.local.entities.coaching

import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity

data class SlideWithComponents(
    val slide: SlideEntity,
    val components: List<ComponentEntity>,
    val titleKeyTranslation: List<TranslationEntity>
)
