package com.cysaren.tavie.chartlib.renderers;

import android.content.res.Resources;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date labels written in the chart's language ("en", "fr", ...) rather than the device locale.
 */
public class SymptomXAxisRenderer extends CustomXAxisRenderer {

    private String lang;

    public SymptomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, Resources resources, String lang) {
        super(viewPortHandler, xAxis, trans, resources);
        this.lang = lang;
    }

    public String getLang() {
        return lang;
    }

    /**
     * Only labels built by a later setDates use the new language.
     */
    public void setLang(String lang) {
        this.lang = lang;
    }

    @Override
    public void setDates(List<Date> dates, String pattern) {
        setDates(dates, pattern, new Locale(lang));
    }
}
