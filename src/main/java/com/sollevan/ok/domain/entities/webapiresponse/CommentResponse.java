/*
 * Data holds a subList whose CommentList starts as an empty list of Comment; Data stays null until
 * assigned.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.news.Comment;

import java.util.ArrayList;
import java.util.List;

public class CommentResponse extends BaseServerResponse{

    public subList Data;

    public class subList{
        public List<Comment> CommentList=new ArrayList<>();
    }
}
