/*
 * Rx predicate that keeps only active menu entries of one fixed menu type, shared through a single
 * INSTANCE.
 */
package com.sollevan.ok.ui.fragment.more;

import kotlin.jvm.internal.Intrinsics;

import com.sollevan.ok.domain.entities.webapiresponse.GetMenuSettingResponse;

import io.reactivex.functions.Predicate;

final class MenuActiveFilter<T> implements Predicate<GetMenuSettingResponse.DataBean> {

    public static final MenuActiveFilter INSTANCE = new MenuActiveFilter();

    @Override
    public final boolean test(GetMenuSettingResponse.DataBean dataBean) {
        Intrinsics.checkParameterIsNotNull(dataBean, "dataBean");
        // Both conditions must hold, so an inactive entry or an entry of any other menu type is
        // dropped.
        return dataBean.isActive() && dataBean.getMenuType() == 134260004;
    }
}
