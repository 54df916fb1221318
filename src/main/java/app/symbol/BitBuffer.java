/*
 * Array of one-byte cells holding 0 or 1, written in order from the start.
 */
package app.symbol;

final class BitBuffer {

    private int position;
    final byte[] bytes;

    BitBuffer(int numBits) {
        bytes = new byte[numBits];
        position = 0;
    }

    /**
     * Length zero writes nothing; otherwise position advances by length, one cell per copy of the
     * bit.
     */
    final void appendBits(boolean bit, int length) {
        for (int numBit = 0; numBit < length; numBit++) {
            bytes[position++] = (byte) (bit ? 1 : 0);
        }
    }
}
