/*
 * Immutable holder for a range of column counts and a range of row counts; values are stored as
 * given, with no range checks.
 */
package app.symbol;

public final class GridBounds {

    private final int minCols;
    private final int maxCols;
    private final int minRows;
    private final int maxRows;

    /**
     * Arguments go columns first, min then max, then rows in the same order.
     */
    public GridBounds(int minCols, int maxCols, int minRows, int maxRows) {
        this.minCols = minCols;
        this.maxCols = maxCols;
        this.minRows = minRows;
        this.maxRows = maxRows;
    }

    public final int getMinCols() {
        return minCols;
    }

    public final int getMaxCols() {
        return maxCols;
    }

    public final int getMinRows() {
        return minRows;
    }

    public final int getMaxRows() {
        return maxRows;
    }
}
