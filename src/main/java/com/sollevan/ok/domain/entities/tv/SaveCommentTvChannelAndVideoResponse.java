/*
 * Response on BaseServerResponse whose Data is a single String, which stays null until set.
 */
package com.sollevan.ok.domain.entities.tv;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class SaveCommentTvChannelAndVideoResponse extends BaseServerResponse {


    private String Data;

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }
}
