/*
 * Server reply wrapping a list of HelpByCode entries one level down, under Data.HelpList; subItem
 * is an inner, non-static class.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.help.HelpByCode;

import java.util.List;

public class HelpByCodeResponse extends BaseServerResponse{
    public subItem Data;

    public class subItem{
        public List<HelpByCode> HelpList;
    }
}
