package app.crashreport;

import java.util.HashMap;
import java.util.Map;

/**
 * Trims stack traces by collapsing repeated runs of frames, as in deep recursion.
 */
final class StackTraceTrimmer implements StackTraceTrimmer2 {
    private final int maxRepetitions;

    public StackTraceTrimmer() {
        this(1);
    }

    /**
     * The count includes the first run, so 1 keeps a repeated chunk once and drops every further
     * copy.
     */
    public StackTraceTrimmer(int maxRepetitions) {
        this.maxRepetitions = maxRepetitions;
    }

    /*
     * This algorithm works by keeping a hash map of StackTraceElements -> Integer (index of last occurrence), and
     * then scanning the entire trace for each StackTraceElement that we've seen before, to find out how much downstream
     * is the same. For this reason, it is O(n^2).
     */

    @Override
    public final StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTrace) {
        return elideRepeats(stackTrace, maxRepetitions);
    }

    private static StackTraceElement[] elideRepeats(StackTraceElement[] arrayToTrim, int maxRepetitions) {
        // The output stack trace
        StackTraceElement[] trimmed = new StackTraceElement[arrayToTrim.length];
        int i = 0;

        // number of repetitions of the current chunk of stack trace.
        int currentRepeats = 1;

        // Use a hash table to map stack elements back to their index in the stack trace array
        Map<StackTraceElement, Integer> backReferences = new HashMap<>();
        for (int currentIndex = 0; currentIndex < arrayToTrim.length; currentIndex++) {
            final StackTraceElement element = arrayToTrim[currentIndex];
            // Index of this element, before any skip over a repeated chunk.
            final int elementIndex = currentIndex;

            // Have we seen this element before?
            Integer previousIndex = backReferences.get(element);

            if (previousIndex != null) {
                // We've seen this once before

                // Check if the lines following it are the same chunk.
                if (isRepeatingSequence(arrayToTrim, previousIndex, currentIndex)) {
                    // a repeating chunk! Can we keep it?
                    int chunkLength = currentIndex - previousIndex;
                    // For a trace A B A B A B with maxRepetitions 2, the chunk is A B of length 2;
                    // the second copy is kept and the third dropped.
                    if (currentRepeats < maxRepetitions) {
                        // Yes! Copy it in.
                        System.arraycopy(arrayToTrim, currentIndex, trimmed, i, chunkLength);
                        i += chunkLength;
                        currentRepeats++;
                    }
                    // Moves to the chunk's last frame so the loop step lands just past it, whether
                    // or not it was copied.
                    currentIndex += chunkLength - 1;
                } else {
                    // This isn't really a repetition of the same chunk, we've just encountered the same method call
                    // twice. Reset.
                    trimmed[i++] = arrayToTrim[currentIndex];
                    // A frame seen before, but not heading a repeat, ends the current run.
                    currentRepeats = 1;
                }
            } else {
                // This is a new element, copy in and record this for later.
                trimmed[i++] = arrayToTrim[currentIndex];
                currentRepeats = 1;
            }

            // Update the last time we saw this element.
            backReferences.put(element, elementIndex);

        }

        // Done scanning for repeats, copy into the output array.
        // Resize the output array, and copy
        StackTraceElement copy[] = new StackTraceElement[i];
        System.arraycopy(trimmed, 0, copy, 0, copy.length);
        // The original array is returned when nothing was removed.
        if (copy.length < arrayToTrim.length) {
            return copy;
        } else {
            // no need to resize, nothing was trimmed.
            return arrayToTrim;
        }
    }


    /**
     * Is there a repeating sequence of method calls here?
     * @param trace
     * @param startOfPrev First occurrence of element index
     * @param startOfNext Possible second occurrence index
     * @return True if lines down from these indices look the same
     */
    private static boolean isRepeatingSequence(
            StackTraceElement[] trace, int startOfPrev, int startOfNext) {

        // Length of sequence = difference between indices.
        final int lengthOfSequence = startOfNext - startOfPrev;

        // Can't be a repeating sequence if you're too long! Return false.
        if ((startOfNext + lengthOfSequence) > trace.length) {
            // A second copy that would run past the end of the trace cannot be a full repeat.
            return false;
        }

        // Compare element by element.
        // If everything is the same, its a repeating sequence.
        for (int i = 0; i < lengthOfSequence; i++) {
            if (!trace[startOfPrev + i].equals(trace[startOfNext + i])) {
                return false;
            }
        }

        return true;
    }
}
