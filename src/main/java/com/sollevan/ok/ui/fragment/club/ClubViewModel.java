/*
 * Checks whether the logged-in user should be asked for feedback and reports the outcome as an
 * event. fetchCheckFeedback reads the stored user and calls the feedback service with the user's
 * contact id. On a successful reply that asks for feedback, it stores the data and emits
 * routeFeedback on onChange. Observers subscribe through getOnChange and then read
 * getFeedbackData.
 */
package com.sollevan.ok.ui.fragment.club;

import app.repository.UserBL;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import io.reactivex.subjects.PublishSubject;

import com.sollevan.ok.base.BaseViewModel;
import com.sollevan.ok.domain.entities.BaseEntity;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.feedback.FeedBackData;
import com.sollevan.ok.domain.usecase.network.jv.feedback.IFeedbackApiService;
import com.sollevan.ok.platform.network.service.feedback.FeedbackAPIService;

public final class ClubViewModel extends BaseViewModel {
    /**
     * A PublishSubject does not replay, so a subscriber added after the emit misses routeFeedback;
     * replacing the subject through setOnChange leaves earlier subscribers on the old one.
     */
    private PublishSubject<State> onChange;

    private FeedBackData feedbackData;

    private final IFeedbackApiService feedbackService;

    public enum State {
        routeFeedback
    }

    public ClubViewModel() {
        onChange = PublishSubject.create();
        feedbackService = new FeedbackAPIService(this);
    }

    public PublishSubject<State> getOnChange() {
        return onChange;
    }

    public void setOnChange(PublishSubject<State> onChange) {
        this.onChange = onChange;
    }

    public FeedBackData getFeedbackData() {
        return feedbackData;
    }

    public void setFeedbackData(FeedBackData feedbackData) {
        this.feedbackData = feedbackData;
    }

    public void fetchCheckFeedback() {
        User user = UserBL.getInstance().getUserInfo();
        // With no stored user or no contact id, the check is skipped and nothing is emitted.
        if (user != null) {
            String contactId = user.getContactId();
            if (contactId != null) {
                feedbackService.checkFeedback(contactId, new Function1<BaseEntity<FeedBackData>, Unit>() {
                    @Override
                    public Unit invoke(BaseEntity<FeedBackData> it) {
                        if (it.getSuccess() && it.getData().getNeedFeedback()) {
                            // The data is stored before the emit so a subscriber reacting to
                            // routeFeedback can already read it.
                            setFeedbackData(it.getData());
                            onChange.onNext(State.routeFeedback);
                        }
                        // Function1 must return a value, so Unit.INSTANCE is returned as the empty
                        // result.
                        return Unit.INSTANCE;
                    }
                });
            }
        }
    }
}
