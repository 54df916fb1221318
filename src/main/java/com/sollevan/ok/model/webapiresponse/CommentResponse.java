/*
 * Response whose Data wraps a list of comments, initialized empty when a subList instance is
 * constructed.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.domain.entities.news.Comment;

import java.util.ArrayList;
import java.util.List;

public class CommentResponse extends BaseServerResponse {
    public subList Data;

    public class subList {
        public List<Comment> CommentList = new ArrayList<>();
    }
}
