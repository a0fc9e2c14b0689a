/*
 * Empty final class with no members, fields or behavior of its own.
 */
package com.evmedex.mhf;

public final class MHFApplication_ComponentTreeDeps {
}
