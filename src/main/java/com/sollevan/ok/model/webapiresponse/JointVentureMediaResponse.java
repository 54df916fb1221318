/*
 * Response nesting two list levels: Data holds a list of ChildItem entries, and each ChildItem
 * holds its own SocialMedia list. Both lists start empty when constructed.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.SocialMedia;

import java.util.ArrayList;
import java.util.List;

public class JointVentureMediaResponse extends BaseServerResponse {
    public SubItem Data;

    public class SubItem {
        public List<ChildItem> JointVentureMediaInfo = new ArrayList<>();
    }

    public class ChildItem {
        public List<SocialMedia> SocialNetworkInfo = new ArrayList<>();
    }
}
