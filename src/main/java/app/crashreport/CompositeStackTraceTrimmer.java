/*
 * Trims a stack trace to at most maxFrames by trying each configured trimmer in turn, stopping as
 * soon as a result fits. If none of them gets it short enough, a frame-limit trimmer built from
 * the same limit cuts the last result down.
 */
package app.crashreport;

final class CompositeStackTraceTrimmer implements StackTraceTrimmer2 {
    private final FrameLimitTrimmer fallbackTrimmer;
    private final int maxFrames;
    private final StackTraceTrimmer2[] trimmers;

    public CompositeStackTraceTrimmer(int i, StackTraceTrimmer2... stackTraceTrimmer2Arr) {
        this.maxFrames = i;
        this.trimmers = stackTraceTrimmer2Arr;
        this.fallbackTrimmer = new FrameLimitTrimmer(i);
    }

    @Override // StackTraceTrimmer2
    public final StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTraceElementArr) {
        // A trace already within the limit is returned unchanged, and no trimmer runs.
        if (stackTraceElementArr.length <= this.maxFrames) {
            return stackTraceElementArr;
        }
        StackTraceElement[] trimmedStackTrace = stackTraceElementArr;
        for (StackTraceTrimmer2 stackTraceTrimmer2 : this.trimmers) {
            if (trimmedStackTrace.length <= this.maxFrames) {
                break;
            }
            // Each trimmer receives the full incoming trace, not the previous trimmer's output. So
            // with maxFrames 10 and a 50-frame trace, the loop keeps the first result of 10 frames
            // or fewer.
            trimmedStackTrace = stackTraceTrimmer2.getTrimmedStackTrace(stackTraceElementArr);
        }
        return trimmedStackTrace.length > this.maxFrames ? this.fallbackTrimmer.getTrimmedStackTrace(trimmedStackTrace) : trimmedStackTrace;
    }
}
