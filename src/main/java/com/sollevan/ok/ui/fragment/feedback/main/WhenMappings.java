/*
 * Builds two tables, filled once at class load, that map an enum constant's ordinal to a fixed
 * case number starting at 1, one table for FeedbackViewModel.State and one for
 * BaseViewModel.LoadingState.
 */
package com.sollevan.ok.ui.fragment.feedback.main;

import kotlin.Metadata;

import com.sollevan.ok.base.BaseViewModel;

@Metadata(bv = {1, 0, 3}, k = 3, mv = {1, 1, 13})
public final class WhenMappings {
    // Sized by the enum's constant count; any slot not set below stays 0.
    public static final int[] $EnumSwitchMapping$0 = new int[FeedbackViewModel.State.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[FeedbackViewModel.State.UPDATE_GOOD.ordinal()] = 1;
        $EnumSwitchMapping$0[FeedbackViewModel.State.UPDATE_BAD.ordinal()] = 2;
        $EnumSwitchMapping$0[FeedbackViewModel.State.CANCEL_RATE.ordinal()] = 3;
        // Only START_LOADING and FINISH_LOADING get numbers; any other LoadingState constant keeps
        // 0.
        $EnumSwitchMapping$1 = new int[BaseViewModel.LoadingState.values().length];
        $EnumSwitchMapping$1[BaseViewModel.LoadingState.START_LOADING.ordinal()] = 1;
        $EnumSwitchMapping$1[BaseViewModel.LoadingState.FINISH_LOADING.ordinal()] = 2;
    }
}
