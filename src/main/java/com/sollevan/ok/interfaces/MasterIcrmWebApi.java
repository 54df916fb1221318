package com.sollevan.ok.interfaces;

import com.sollevan.ok.domain.entities.BaseServerResponse;

import ft.MRR_2;

import fx.NZV_2;
import fx.SUU_2;

import org.json.JSONObject;

/**
 * The request body is an org.json JSONObject, while MasterDataApi passes JAZ_2 bodies, so the two
 * serialize differently.
 */
public interface MasterIcrmWebApi {

    /**
     * No path is given on the annotation, so the endpoint comes only from how the client is built.
     */
    @SUU_2
    MRR_2<BaseServerResponse> getData(@NZV_2 JSONObject body);
}
