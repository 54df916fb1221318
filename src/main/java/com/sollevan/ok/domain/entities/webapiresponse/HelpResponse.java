/*
 * Server reply wrapping a list of Help entries under Data.HelpList; here subItem is a static
 * nested class.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.help.Help;

import java.util.List;

public class HelpResponse extends BaseServerResponse {
    public subItem Data;
    public static class subItem{
        public List<Help> HelpList;
    }
}
