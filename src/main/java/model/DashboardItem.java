package model;

/** One row of the home dashboard; its type (0 to 5) picks the kind of row. */
public class DashboardItem {
    public int type;

    public DashboardItem(int type) {
        this.type = type;
    }
}
