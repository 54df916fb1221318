/*
 * Response extending BaseServerResponse whose Data is a single DataBean, not a list, holding a
 * DeviceToken and a ClientId as plain strings.
 */
package com.sollevan.ok.domain.entities.tv;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class GetDeviceTokenOfTvChannelsResponse extends BaseServerResponse {


    /**
     * Null until set, so a call such as getData().getDeviceToken() needs a null check on Data
     * first.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String DeviceToken;
        private String ClientId;

        public String getDeviceToken() {
            return DeviceToken;
        }

        public void setDeviceToken(String DeviceToken) {
            this.DeviceToken = DeviceToken;
        }

        public String getClientId() {
            return ClientId;
        }

        public void setClientId(String ClientId) {
            this.ClientId = ClientId;
        }
    }
}
