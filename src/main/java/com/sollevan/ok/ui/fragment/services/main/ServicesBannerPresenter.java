/*
 * Holds one piece of state, the selected banner, which starts as null; the getter returns whatever
 * was last set, null included.
 */
package com.sollevan.ok.ui.fragment.services.main;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.webapiresponse.general.BanersBean;

final class ServicesBannerPresenter extends BasePresenter<ServicesMainContracts.ServicesMainBannerView> implements ServicesMainContracts.SelectedBannerHolder {

    BanersBean selectedBanner = null;

    ServicesBannerPresenter(ServicesMainContracts.ServicesMainBannerView view) {
        super(view);
    }

    @Override
    public BanersBean getSelectedBanner() {
        return selectedBanner;
    }

    @Override
    public void setSelectedBanner(BanersBean selectedBanner) {
        this.selectedBanner = selectedBanner;
    }
}
