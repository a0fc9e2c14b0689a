/*
 * Names the four input kinds a text field can be set to.
 */
package com.evmedex.mhf.designsystem.components

enum class MHFTextFieldType {
    Default, Password, Email, Number
}
