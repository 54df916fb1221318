// Stand-in for SwipyRefreshLayout (com.omadahealth.github.swipyrefreshlayout), which the registry
// refuses: the edge a refresh is pulled from.
package com.omadahealth.github.swipyrefreshlayout.library;

public enum SwipyRefreshLayoutDirection {
    TOP,
    /**
     * The library's enum also has BOTH, for pulls from either edge.
     */
    BOTTOM
}
