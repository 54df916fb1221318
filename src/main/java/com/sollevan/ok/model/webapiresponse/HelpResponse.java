/*
 * Response whose Data wraps a Help list; its static nested subItem needs no enclosing response
 * instance.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.domain.entities.help.Help;

import java.util.List;

public class HelpResponse extends BaseServerResponse {
    public subItem Data;

    public static class subItem {
        public List<Help> HelpList;
    }
}
