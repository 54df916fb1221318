/*
 * Response wrapper whose public Data field holds a SubItem with two interval integers and a list
 * of BanersBean entries.
 */
package com.sollevan.ok.domain.entities.webapiresponse.general;

import com.sollevan.ok.domain.entities.BaseServerResponse;

import java.util.List;

public class GetBanersResponse  extends BaseServerResponse {

    public SubItem Data;

    /**
     * SubItem is an inner class, not a static one, so each instance is bound to an enclosing
     * GetBanersResponse. Code outside must create it with outer.new SubItem().
     */
    public class SubItem {
        int Interval;
        int SplashInterval;

        public int getInterval() {
            return Interval;
        }

        public int getSplashInterval() {
            return SplashInterval;
        }

        public void setInterval(int interval) {
            Interval = interval;
        }

        List<BanersBean> Baners;

        public List<BanersBean> getBaners() {
            return Baners;
        }

        public void setBaners(List<BanersBean> baners) {
            Baners = baners;
        }
    }

}
