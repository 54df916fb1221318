package com.sollevan.ok.ui.fragment.feedback.main;

import app.repository.DictionaryRepository;
import app.repository.UserRepository;

import io.reactivex.subjects.PublishSubject;

import kotlin.Metadata;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseViewModel;
import com.sollevan.ok.domain.entities.BaseEntity;
import com.sollevan.ok.domain.entities.BaseResponse;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.feedback.FeedBackAttitude;
import com.sollevan.ok.domain.entities.feedback.FeedBackData;
import com.sollevan.ok.domain.entities.feedback.FeedBackList;
import com.sollevan.ok.domain.entities.feedback.RateCaptionItem;
import com.sollevan.ok.domain.usecase.network.jv.feedback.IFeedbackApiService;
import com.sollevan.ok.platform.network.service.feedback.FeedbackAPIService;
import com.sollevan.ok.utility.PersianDateUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = "\0l\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0007\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u000b\u0018\u00002\u00020\u0001:\u0001=B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0006\u0010+\u001a\u00020,J\b\u0010-\u001a\u0004\u0018\u00010\u0018J\u0016\u0010.\u001a\u0012\u0012\u0004\u0012\u0002000/j\b\u0012\u0004\u0012\u000200`1J\u0015\u00102\u001a\u0004\u0018\u0001032\u0006\u00104\u001a\u00020&\u00a2\u0006\u0002\u00105J\u0006\u00106\u001a\u00020\u0018J\u0010\u00107\u001a\u0004\u0018\u00010\u00182\u0006\u00104\u001a\u00020&J\u0006\u00108\u001a\u00020,J\u0006\u00109\u001a\u00020,J\u000e\u0010:\u001a\u00020,2\u0006\u0010;\u001a\u00020\u0007J\u0010\u0010<\u001a\u00020,2\u0006\u0010;\u001a\u00020\u0007H\u0002R \u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000bR \u0010\f\u001a\b\u0012\u0004\u0012\u00020\r0\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\t\"\u0004\b\u000f\u0010\u000bR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0011R\u000e\u0010\u0012\u001a\u00020\u0013X\u0082\u0004\u00a2\u0006\u0002\n\0R \u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0015\u0010\t\"\u0004\b\u0016\u0010\u000bR\u001a\u0010\u0017\u001a\u00020\u0018X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0019\u0010\u001a\"\u0004\b\u001b\u0010\u001cR\u001f\u0010\u001d\u001a\u0010\u0012\f\u0012\n \u001f*\u0004\u0018\u00010\u00180\u00180\u001e\u00a2\u0006\b\n\0\u001a\u0004\b \u0010!R\u001f\u0010\"\u001a\u0010\u0012\f\u0012\n \u001f*\u0004\u0018\u00010#0#0\u001e\u00a2\u0006\b\n\0\u001a\u0004\b$\u0010!R\u001a\u0010%\u001a\u00020&X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b'\u0010(\"\u0004\b)\u0010*\u00a8\u0006>", d2 = {"Lcom/sollevan/ok/ui/fragment/feedback/main/FeedbackViewModel;", "Lcom/sollevan/ok/base/BaseViewModel;", "datasource", "Lcom/sollevan/ok/domain/entities/feedback/FeedBackData;", "(Lcom/sollevan/ok/domain/entities/feedback/FeedBackData;)V", "badPointFeedback", "", "Lcom/sollevan/ok/domain/entities/feedback/FeedBackAttitude;", "getBadPointFeedback", "()Ljava/util/List;", "setBadPointFeedback", "(Ljava/util/List;)V", "captionItems", "Lcom/sollevan/ok/domain/entities/feedback/RateCaptionItem;", "getCaptionItems", "setCaptionItems", "getDatasource", "()Lcom/sollevan/ok/domain/entities/feedback/FeedBackData;", "feedbackService", "Lcom/sollevan/ok/domain/usecase/network/jv/feedback/IFeedbackApiService;", "goodPointFeedback", "getGoodPointFeedback", "setGoodPointFeedback", "message", "", "getMessage", "()Ljava/lang/String;", "setMessage", "(Ljava/lang/String;)V", "onChangeMessage", "Lio/reactivex/subjects/PublishSubject;", "kotlin.jvm.PlatformType", "getOnChangeMessage", "()Lio/reactivex/subjects/PublishSubject;", "onChangeState", "Lcom/sollevan/ok/ui/fragment/feedback/main/FeedbackViewModel$State;", "getOnChangeState", "rate", "", "getRate", "()F", "setRate", "(F)V", "dismissFeedback", "", "getFeedBackBtnText", "getFeedbackListItems", "Ljava/util/ArrayList;", "Lcom/sollevan/ok/domain/entities/feedback/FeedBackList;", "Lkotlin/collections/ArrayList;", "getFeedbackType", "", "rating", "(F)Ljava/lang/Integer;", "getInvoiceDate", "getRateCaption", "loadDatasource", "saveFeedback", "updateDatasource", "model", "updateFeedbackAttitude", "State", "app_release"}, k = 1, mv = {1, 1, 13})
public final class FeedbackViewModel extends BaseViewModel {
    private List<FeedBackAttitude> badPointFeedback = CollectionsKt.emptyList();
    private List<RateCaptionItem> captionItems = CollectionsKt.emptyList();
    private final FeedBackData datasource;
    private final IFeedbackApiService feedbackService = new FeedbackAPIService(this);
    private List<FeedBackAttitude> goodPointFeedback = CollectionsKt.emptyList();
    private String message = "";
    private final PublishSubject<String> onChangeMessage;
    private final PublishSubject<State> onChangeState;
    private float rate = -1.0f;

    public FeedbackViewModel(FeedBackData datasource) {
        super();
        Intrinsics.checkParameterIsNotNull(datasource, "datasource");
        this.datasource = datasource;
        PublishSubject<State> stateSubject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(stateSubject, "PublishSubject.create<State>()");
        this.onChangeState = stateSubject;
        PublishSubject<String> messageSubject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(messageSubject, "PublishSubject.create<String>()");
        this.onChangeMessage = messageSubject;
        this.captionItems = this.datasource.getRateCaptions();
    }

    public final FeedBackData getDatasource() {
        return this.datasource;
    }

    public final PublishSubject<State> getOnChangeState() {
        return this.onChangeState;
    }

    public final PublishSubject<String> getOnChangeMessage() {
        return this.onChangeMessage;
    }

    public final List<FeedBackAttitude> getGoodPointFeedback() {
        return this.goodPointFeedback;
    }

    public final void setGoodPointFeedback(List<FeedBackAttitude> goodPointFeedback) {
        Intrinsics.checkParameterIsNotNull(goodPointFeedback, "<set-?>");
        this.goodPointFeedback = goodPointFeedback;
    }

    public final List<FeedBackAttitude> getBadPointFeedback() {
        return this.badPointFeedback;
    }

    public final void setBadPointFeedback(List<FeedBackAttitude> badPointFeedback) {
        Intrinsics.checkParameterIsNotNull(badPointFeedback, "<set-?>");
        this.badPointFeedback = badPointFeedback;
    }

    public final List<RateCaptionItem> getCaptionItems() {
        return this.captionItems;
    }

    public final void setCaptionItems(List<RateCaptionItem> captionItems) {
        Intrinsics.checkParameterIsNotNull(captionItems, "<set-?>");
        this.captionItems = captionItems;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        Intrinsics.checkParameterIsNotNull(message, "<set-?>");
        this.message = message;
    }

    public final float getRate() {
        return this.rate;
    }

    public final void setRate(float rate) {
        this.rate = rate;
    }

    public final void loadDatasource() {
        Iterable<FeedBackAttitude> feedbackList = this.datasource.getFeedbackList();
        Collection goodItems = new ArrayList();
        for (Object element : feedbackList) {
            boolean isGood = false;
            if (((FeedBackAttitude) element).getFeedbackType() == 1) {
                isGood = true;
            }
            if (isGood) {
                goodItems.add(element);
            }
        }
        this.goodPointFeedback = (List) goodItems;
        Iterable<FeedBackAttitude> allFeedback = this.datasource.getFeedbackList();
        Collection badItems = new ArrayList();
        for (Object element : allFeedback) {
            boolean isBad = true;
            if (((FeedBackAttitude) element).getFeedbackType() != 0) {
                isBad = false;
            }
            if (isBad) {
                badItems.add(element);
            }
        }
        this.badPointFeedback = (List) badItems;
    }

    public final String getInvoiceDate() {
        String date = PersianDateUtils.getDate(this.datasource.getFactorDate());
        Intrinsics.checkExpressionValueIsNotNull(date, "DateHelper.getDate(factorDate)");
        return date;
    }

    public final void saveFeedback() {
        UserRepository<User> instance = UserRepository.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "UserBL.getInstance()");
        User userInfo = instance.getUserInfo();
        Intrinsics.checkExpressionValueIsNotNull(userInfo, "UserBL.getInstance().userInfo");
        final String contactId = userInfo.getContactId();
        Intrinsics.checkExpressionValueIsNotNull(contactId, "contactId");
        @Metadata(bv = {1, 0, 3}, d1 = "\0\u0012\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "", "it", "Lcom/sollevan/ok/domain/entities/BaseEntity;", "Lcom/sollevan/ok/domain/entities/BaseResponse;", "invoke"}, k = 3, mv = {1, 1, 13})
        final class SaveFeedbackCallback extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                invoke((BaseEntity) o);
                return Unit.INSTANCE;
            }

            public final void invoke(BaseEntity<BaseResponse> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                if (it.getSuccess()) {
                    FeedbackViewModel.this.getOnChangeMessage().onNext(it.getData().getInternalMessage());
                }
            }

            SaveFeedbackCallback() {
                super(1);
            }
        }
        this.feedbackService.saveFeedback(contactId, this.datasource.getSurveyversionID(), this.datasource.getPointtransactionheaderId(), this.rate, this.message, getFeedbackListItems(), new SaveFeedbackCallback());
    }

    public final String getFeedBackBtnText() {
        return DictionaryRepository.getString((this.message.length() == 0) ? R.string.feedback_write : R.string.edit_comment_feedback);
    }

    public final void dismissFeedback() {
        UserRepository<User> instance = UserRepository.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "UserBL.getInstance()");
        User userInfo = instance.getUserInfo();
        Intrinsics.checkExpressionValueIsNotNull(userInfo, "UserBL.getInstance().userInfo");
        final String contactId = userInfo.getContactId();
        Intrinsics.checkExpressionValueIsNotNull(contactId, "contactId");
        @Metadata(bv = {1, 0, 3}, d1 = "\0\u0012\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "", "it", "Lcom/sollevan/ok/domain/entities/BaseEntity;", "Lcom/sollevan/ok/domain/entities/BaseResponse;", "invoke"}, k = 3, mv = {1, 1, 13})
        final class DismissFeedbackCallback extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                invoke((BaseEntity) o);
                return Unit.INSTANCE;
            }

            public final void invoke(BaseEntity<BaseResponse> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                if (it.getSuccess()) {
                    FeedbackViewModel.this.getOnChangeState().onNext(State.CANCEL_RATE);
                }
            }

            DismissFeedbackCallback() {
                super(1);
            }
        }
        this.feedbackService.saveFeedback(contactId, this.datasource.getSurveyversionID(), this.datasource.getPointtransactionheaderId(), -1.0f, this.message, new ArrayList<>(), new DismissFeedbackCallback());
    }

    public final void updateDatasource(FeedBackAttitude model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        updateFeedbackAttitude(model);
        loadDatasource();
        if (model.getFeedbackType() == 1) {
            this.onChangeState.onNext(State.UPDATE_GOOD);
        } else {
            this.onChangeState.onNext(State.UPDATE_BAD);
        }
    }

    public final String getRateCaption(float rating) {
        RateCaptionItem item = null;
        for (RateCaptionItem candidate : this.captionItems) {
            if (((int) candidate.getRate()) == ((int) rating)) {
                item = candidate;
                break;
            }
        }
        if (item != null) {
            return item.getCaption();
        }
        return null;
    }

    public final Integer getFeedbackType(float rating) {
        RateCaptionItem item = null;
        for (RateCaptionItem candidate : this.captionItems) {
            if (((int) candidate.getRate()) == ((int) rating)) {
                item = candidate;
                break;
            }
        }
        if (item != null) {
            return item.getFeedbackType();
        }
        return null;
    }

    private final void updateFeedbackAttitude(FeedBackAttitude model) {
        FeedBackData data = this.datasource;
        Iterable<FeedBackAttitude> feedbackList = data.getFeedbackList();
        Collection updated = new ArrayList(CollectionsKt.collectionSizeOrDefault(feedbackList, 10));
        for (FeedBackAttitude it : feedbackList) {
            // The comparison result is not used; every item is kept as is.
            Intrinsics.areEqual(it.getFeedbackID(), model.getFeedbackID());
            updated.add(it);
        }
        data.setFeedbackList((List) updated);
    }

    public final ArrayList<FeedBackList> getFeedbackListItems() {
        Iterable<FeedBackAttitude> feedbackList = this.datasource.getFeedbackList();
        Collection checkedItems = new ArrayList();
        for (Object element : feedbackList) {
            if (((FeedBackAttitude) element).isChecked()) {
                checkedItems.add(element);
            }
        }
        Iterable checkedList = (List) checkedItems;
        Collection feedbackItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(checkedList, 10));
        for (FeedBackAttitude it : (Iterable<FeedBackAttitude>) checkedList) {
            feedbackItems.add(new FeedBackList(it.getFeedbackID(), true));
        }
        return new ArrayList<>((List) feedbackItems);
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\u0002\b\u0005\b\u0086\u0001\u0018\u00002\b\u0012\u0004\u0012\u00020\u00000\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002j\u0002\b\u0003j\u0002\b\u0004j\u0002\b\u0005\u00a8\u0006\u0006", d2 = {"Lcom/sollevan/ok/ui/fragment/feedback/main/FeedbackViewModel$State;", "", "(Ljava/lang/String;I)V", "UPDATE_GOOD", "UPDATE_BAD", "CANCEL_RATE", "app_release"}, k = 1, mv = {1, 1, 13})
    public enum State {
        UPDATE_GOOD,
        UPDATE_BAD,
        CANCEL_RATE
    }
}
