/*
 * Response whose Data wraps a list of Functionality entries, initialized to an empty list when a
 * subItem is constructed.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.domain.entities.help.Functionality;

import java.util.ArrayList;
import java.util.List;

public class FunctinalityRespons extends BaseServerResponse {
    public subItem Data;

    public class subItem {
        public List<Functionality> FunctionalityList = new ArrayList<>();
    }
}
