/*
 * Holds shared station rows statically; setData swaps the list for every caller, and getInstance
 * and findById read the list stored last.
 */
package com.sollevan.ok.domain.entities.webapiresponse.outsideServices.repository;

import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.train.GetStationsResponse;

import java.util.List;

public class StationsRepo {

    public static List<GetStationsResponse.DataBean.RowsBean> instance;


    public static void setData(List<GetStationsResponse.DataBean.RowsBean> instance) {
        StationsRepo.instance = instance;
    }

    public static List<GetStationsResponse.DataBean.RowsBean> getInstance() {
        return instance;
    }


    /**
     * Returns the first row whose int id equals the widened long argument, else null; needs a
     * non-null list from setData first.
     */
    public static GetStationsResponse.DataBean.RowsBean findById(long id) {
        for (GetStationsResponse.DataBean.RowsBean rowsBean : instance) {
            if (rowsBean.getId() == id)
                return rowsBean;
        }
        return null;
    }
}
