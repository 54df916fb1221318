/*
 * Lookup table from each LoadingState ordinal to a switch case number, filled once when the class
 * loads.
 */
package com.sollevan.ok.base;

import kotlin.Metadata;

/**
 * Switch mapping for the loading states of {@link BaseViewModel}.
 */
@Metadata(bv = {1, 0, 3}, k = 3, mv = {1, 1, 13})
public final class ViewModelStateMapping {
    // Ordinals that are not set below stay 0.
    public static final int[] $EnumSwitchMapping$0 = new int[BaseViewModel.LoadingState.values().length];

    static {
        $EnumSwitchMapping$0[BaseViewModel.LoadingState.START_LOADING.ordinal()] = 1;
        $EnumSwitchMapping$0[BaseViewModel.LoadingState.FINISH_LOADING.ordinal()] = 2;
    }
}
