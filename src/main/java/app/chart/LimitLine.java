/*
 * Chart component that adds nothing to ComponentBase and inherits its enabled flag, offsets and
 * text settings.
 */
package app.chart;

public class LimitLine extends ComponentBase {
}
