package app.chartdata;

/**
 * Base class for chart entries holding a single value.
 */
public abstract class ChartEntry {

    /**
     * the value of this entry
     */
    public float value = 0f;

    /**
     * additional data attached to this entry
     */
    public Object data = null;

    /**
     * empty constructor
     */
    public ChartEntry() {
    }

    /**
     * constructor with value
     */
    public ChartEntry(float x) {
        // The parameter is named x but is stored as the entry's single value. The empty
        // constructor leaves the value at 0.
        this.value = x;
    }

    /**
     * returns the value of this entry
     */
    public float getValue() {
        return value;
    }
}
