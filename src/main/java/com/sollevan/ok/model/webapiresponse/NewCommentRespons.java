/*
 * Response whose Data holds an internal message string; the field is package-private, so code
 * outside the package reads and writes it through the getter and setter.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;

public class NewCommentRespons extends BaseServerResponse {
    public subItem Data;

    public class subItem {
        String InternalMessage;

        public String getInternalMessage() {
            return InternalMessage;
        }

        public void setInternalMessage(String internalMessage) {
            InternalMessage = internalMessage;
        }
    }
}
