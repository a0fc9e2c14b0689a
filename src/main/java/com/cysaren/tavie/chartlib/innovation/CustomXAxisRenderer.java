package com.cysaren.tavie.chartlib.innovation;

import android.content.res.Resources;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The date label renderer of the innovation charts: the same renderer as
 * renderers.CustomXAxisRenderer.
 */
public class CustomXAxisRenderer extends com.cysaren.tavie.chartlib.renderers.CustomXAxisRenderer {

    public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, Resources resources) {
        super(viewPortHandler, xAxis, trans, resources);
    }
}
