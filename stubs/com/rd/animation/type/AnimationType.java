// Stand-in for PageIndicatorView's AnimationType (com.rd.animation.type), which the registry
// refuses: how the selection moves between dots; the stand-in view draws without animation.
package com.rd.animation.type;

public enum AnimationType {
    /**
     * Only NONE here; the library also has COLOR, SCALE, WORM and others.
     */
    NONE
}
