/*
 * Response whose Data is a plain list of strings, returned by reference from getData and null
 * until set.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;

import java.util.List;

public class GetLotteryCodesResponse extends BaseServerResponse {

    private List<String> Data;

    public List<String> getData() {
        return Data;
    }

    public void setData(List<String> Data) {
        this.Data = Data;
    }
}
