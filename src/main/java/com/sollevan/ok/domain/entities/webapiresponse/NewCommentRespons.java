/*
 * Extends BaseServerResponse with a Data object that carries one InternalMessage string, read and
 * written through a getter and setter pair.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class NewCommentRespons extends BaseServerResponse {
    public subItem Data;

    /**
     * A non-static inner class whose InternalMessage field is package-private, so code outside
     * this package reaches it only through the getter and setter.
     */
    public class subItem{
        String InternalMessage;

        public String getInternalMessage() {
            return InternalMessage;
        }

        public void setInternalMessage(String internalMessage) {
            InternalMessage = internalMessage;
        }
    }
}
