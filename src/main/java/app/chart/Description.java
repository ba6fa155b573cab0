package app.chart;

import android.graphics.Paint;

import utils.DefaultValueFormatter;

/**
 * Description text of a chart.
 *
 */
@SuppressWarnings("unused")
public class Description extends ComponentBase {


    /**
     * the text alignment Paint.Align.LEFT, CENTER or RIGHT
     */
    public Paint.Align textAlign = Paint.Align.RIGHT;

    public Description() {
        textSize = DefaultValueFormatter.convertDp(8f);
    }





}
