/*
 * Data holds a subItem whose FunctionalityList of Functionality starts empty; Data stays null
 * until assigned.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.help.Functionality;

import java.util.ArrayList;
import java.util.List;

public class FunctinalityResponse extends BaseServerResponse {

    public subItem Data;

    public class subItem {
        public List<Functionality> FunctionalityList=new ArrayList<>();
    }
}
