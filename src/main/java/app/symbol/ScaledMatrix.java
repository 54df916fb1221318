/*
 * Holds a symbol as BitBuffer columns and expands them into a byte grid, one output row per column
 * repeated yScale times. currentColumn starts at -1, so callers increment it before calling
 * getCurrentColumn.
 */
package app.symbol;

import java.lang.reflect.Array;

public final class ScaledMatrix {

    private final BitBuffer[] columns;
    private final int height;
    private final int width;

    int currentColumn;

    ScaledMatrix(int columns, int rows) {
        this.columns = new BitBuffer[columns];
        for (int col = 0, len = this.columns.length; col < len; col++) {
            // With rows = 3 each buffer holds (3 + 4) * 17 + 1 = 120 cells.
            this.columns[col] = new BitBuffer((rows + 4) * 17 + 1);
        }
        this.height = rows * 17;
        this.width = columns;
        currentColumn = -1;
    }

    final BitBuffer getCurrentColumn() {
        return columns[currentColumn];
    }

    public final byte[][] getMatrix() {
        return getScaledMatrix(1, 1);
    }

    public final byte[][] getScaledMatrix(int xScale, int yScale) {
        byte[][] scaledMatrix = (byte[][]) Array.newInstance(byte.class, width * yScale, height * xScale);
        for (int y = 0, len = width * yScale; y < len; y++) {
            // rows are stored in reverse order
            int newY = width * yScale - y - 1;
            // Integer division repeats each column: width 3 and yScale 2 send column 0 to rows 5
            // and 4.
            BitBuffer currentColumn = columns[y / yScale];
            byte[] newRow = new byte[currentColumn.bytes.length * xScale];
            for (int x = 0, row_len = newRow.length; x < row_len; x++) {
                // x / xScale repeats each cell xScale times side by side.
                newRow[x] = currentColumn.bytes[x / xScale];
            }
            scaledMatrix[newY] = newRow;
        }
        return scaledMatrix;
    }
}
