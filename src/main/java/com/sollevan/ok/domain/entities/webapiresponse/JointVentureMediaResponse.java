/*
 * Server reply with two levels of lists. Data.JointVentureMediaInfo holds ChildItem entries, and
 * each ChildItem pairs a name and phone number with its own SocialMedia list; both lists start
 * empty.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.SocialMedia;

import java.util.ArrayList;
import java.util.List;

public class JointVentureMediaResponse extends BaseServerResponse {
    public SubItem Data;

    public class SubItem {
        public List<ChildItem> JointVentureMediaInfo = new ArrayList<>();
    }

    public static class ChildItem {
        public List<SocialMedia> SocialNetworkInfo = new ArrayList<>();
        public String Name;
        public String PhoneNumber;
    }
}
