/*
 * Declares the feedback requests: one checks a contact's feedback and returns its data, the other
 * saves a rating, a message and the checked items. Each starts at once, returns a Disposable that
 * stops it, and passes the response to the callback.
 */
package com.sollevan.ok.domain.usecase.network.jv.feedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.sollevan.ok.domain.entities.BaseEntity;
import com.sollevan.ok.domain.entities.BaseResponse;
import com.sollevan.ok.domain.entities.feedback.FeedBackData;
import com.sollevan.ok.domain.entities.feedback.FeedBackList;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface IFeedbackApiService {
    Disposable checkFeedback(String contactId, Function1<? super BaseEntity<FeedBackData>, Unit> callback);

    Disposable saveFeedback(String contactId, String surveyVersionId, String pointTransactionHeaderId, float rate, String message, List<FeedBackList> feedbackList, Function1<? super BaseEntity<BaseResponse>, Unit> callback);
}
