/*
 * Response whose Data is a list of DataBean TagName/Value string pairs. getData returns the stored
 * list itself, and the list is null until setData runs.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;

import java.util.List;

public class GetLanguageDictionaryResponse extends BaseServerResponse {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Nothing here stops two entries from sharing the same TagName.
     */
    public static class DataBean {

        private String TagName;
        private String Value;

        public String getTagName() {
            return TagName;
        }

        public void setTagName(String TagName) {
            this.TagName = TagName;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
