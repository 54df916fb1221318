/*
 * Checks that scaling turns the matrix's columns into rows in reverse order and repeats each bit,
 * while leaving the unscaled matrix as it was.
 */
package app.symbol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ScaledMatrixTest {

    @Test
    public void columnsBecomeReversedRowsWithEachCellRepeated() {
        ScaledMatrix matrix = new ScaledMatrix(2, 1);
        // The first column gets two true bits; the second gets one false bit and then one true
        // bit.
        matrix.currentColumn++;
        matrix.getCurrentColumn().appendBits(true, 2);
        matrix.currentColumn++;
        matrix.getCurrentColumn().appendBits(false, 1);
        matrix.getCurrentColumn().appendBits(true, 1);

        // With both factors at 2, the two columns give four rows, and each bit appears twice in a
        // row.
        byte[][] scaled = matrix.getScaledMatrix(2, 2);

        assertEquals(4, scaled.length);
        assertEquals(2 * ((1 + 4) * 17 + 1), scaled[0].length);
        byte[] second = {0, 0, 1, 1};
        byte[] first = {1, 1, 1, 1};
        // Rows 0 and 1 come from the second column, the false bit doubled and then the true bit
        // doubled; row 3 comes from the first column.
        assertArrayEquals(second, java.util.Arrays.copyOf(scaled[0], 4));
        assertArrayEquals(second, java.util.Arrays.copyOf(scaled[1], 4));
        assertArrayEquals(first, java.util.Arrays.copyOf(scaled[3], 4));
        // Scaling does not change the size of the source matrix.
        assertEquals(2, matrix.getMatrix().length);
    }
}
