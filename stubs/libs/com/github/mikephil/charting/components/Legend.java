/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here: only the members this project calls, written from its callers. */
package com.github.mikephil.charting.components;

/** The legend; the project only switches it off, so this stand-in draws none. */
public class Legend extends ComponentBase {
}
