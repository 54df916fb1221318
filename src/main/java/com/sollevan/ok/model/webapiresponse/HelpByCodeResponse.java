/*
 * Response whose Data wraps a HelpByCode list that has no initializer and may be null.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.domain.entities.help.HelpByCode;

import java.util.List;

public class HelpByCodeResponse extends BaseServerResponse {
    public subItem Data;

    public class subItem {
        public List<HelpByCode> HelpList;
    }
}
