/*
 * Drives the submit-comment screen and talks to SocialActivityApi. For joint-venture entities,
 * viewCreated fetches the user's existing votes and shows the rating list; for other entities only
 * a comment can be sent. A send click either posts the votes and then, once that request
 * completes, posts any written comment, or it posts the comment alone. Each request is a JSON body
 * run through runTask, and closing a result dialog pops the screen.
 */
package com.sollevan.ok.ui.fragment.comment.submit;

import android.content.DialogInterface;

import app.answer.AgreementEnums;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.SocialActivityApi;
import com.sollevan.ok.domain.entities.Rate;
import com.sollevan.ok.domain.entities.eventbus.EventBusRate;
import com.sollevan.ok.domain.entities.webapiresponse.NewCommentRespons;
import com.sollevan.ok.domain.entities.webapiresponse.RateResponse;
import com.sollevan.ok.domain.entities.webapiresponse.VoteTradingResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SubmitCommentPresenterImpl extends BasePresenter3<SubmitCommentContract.SubmitCommentView, SubmitCommentContract.CommentSubmitModel> implements SubmitCommentContract.CommentSubmitViewContract, SubmitCommentContract.SubmitCommentPresenter {

    private SocialActivityApi api;

    SubmitCommentPresenterImpl(SubmitCommentContract.SubmitCommentView view) {
        super(view);
        api = createRetrofit(SocialActivityApi.class);
    }

    @Override
    public final SubmitCommentContract.CommentSubmitModel getModelInstance() {
        // The presenter passes itself as the model's view contract.
        return new SubmitCommentModel(this);
    }

    @Override
    public final void viewCreated() {
        // The stored int is mapped back to a ContractType; only JointVenture shows ratings.
        if (AgreementEnums.ContractType.JointVenture.equals(AgreementEnums.ContractType.getTypeById(getModel().getEntityType()))) {
            // Here the phone comes from the model's user info, whereas the send methods use
            // getPhone.
            String phone = getModel().getUserInfo().getPrimaryMobile();
            String regardingObjectId = getModel().getRegardingId();

            JSONObject jObj = new JSONObject();
            try {
                jObj.put("RegardingObjectId", regardingObjectId);
                jObj.put("PrimaryMobile", phone);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The existing votes arrive later, so the rating list is built in handleRateResponse,
            // while the title and initView take effect at once.
            runTask(new ObservableRequest<>(this, api.getVoteByMobileAndRegarding(getBody(jObj))).onResponse(this::handleRateResponse));
            getView().setTitle(SubmitCommentContract.SubmitCommentField.Title, getView().getStringFromResource(R.string.your_vote_to) + " " + getModel().getTitle());
            getView().initView();
        } else {
            getView().initViewWithoutRate();
        }
    }

    /**
     * Prefers the server's votes. With a null or empty list it falls back to the list from the
     * arguments, e.g. zero server entries show the rates passed to newInstance.
     */
    private void handleRateResponse(final RateResponse subjectVoteRespons) {
        List<Rate> responseList = subjectVoteRespons.Data.SubjectVoteList;
        if (responseList != null && responseList.size() > 0) {
            getView().initRatingView(responseList);
        } else {
            getView().initRatingView(getModel().getRateList());
        }
    }

    @Override
    public final void setRegardingObjectIdFromIntent(String regardingObjectId) {
        getModel().setRegardingId(regardingObjectId);
    }

    @Override
    public final void setTitleFromIntent(String title) {
        getModel().setTitle(title);
    }

    @Override
    public final void setEntityTypeFromIntent(int entityType) {
        getModel().setEntityType(entityType);
    }

    @Override
    public final void buttonToolbarBackClicked() {
        getView().popBackStack();
    }

    @Override
    public final void onClickSend(boolean sendRateService) {
        if (sendRateService) {
            sendVotes();
        } else {
            // Without ratings a comment is required; any text counts, even spaces, since only its
            // length is checked.
            if (getView().getEditTextComment().length() > 0) {
                sendNewComment(getView().getEditTextComment());
            } else {
                mView.showConfirmDialog(mView.getStringFromResource(R.string.first_fill_comment));
            }
        }
    }

    @Override
    public final void sendVotes() {
        List<Rate> rates =  getView().getRate();
        String phone = getModel().getPhone();
        String regardingObjectId = getModel().getRegardingId();


        JSONObject jObj = new JSONObject();
        try {
            JSONArray jArray = new JSONArray();
            // One entry per rate, e.g. two rates give VoteItems with two objects, each holding
            // VoteType and PointValue.
            for (Rate item : rates) {
                JSONObject object = new JSONObject();
                object.put("VoteType", item.getVoteTypeCode());
                object.put("PointValue", item.getPointAverage());
                jArray.put(object);
            }
            jObj.put("RegardingObjectId", regardingObjectId);
            jObj.put("PrimaryMobile", phone);
            jObj.put("VoteItems", jArray);

        } catch (Exception e) {
            e.printStackTrace();
        }

        runTask(new ObservableRequest<>(api.voteTrading(getBody(jObj)))
                .onStart(mView::showLoadingDialog)
                .onResponse(this::handleVoteTradingResult)
                .onComplete(this::onSendVotesComplete));
    }

    private void handleVoteTradingResult(final VoteTradingResponse voteTradingResponse) {
        // Posts an EventBusRate to any subscribers before any dialog is shown.
        EventBus.getDefault().post(new EventBusRate());
        // When a comment is also typed, the dialog and back navigation are left to the comment
        // response, so only one result dialog appears.
        if (getView().getEditTextComment().length() == 0) {
            getView().showConfirmDialog(voteTradingResponse.getData().getInternalMessage(), this::onVoteResultDialogClosed);
        }
    }

    private void onVoteResultDialogClosed(final DialogInterface dialog) {
        getView().popBackStack();
    }

    // After the votes are sent, a written comment is sent as well
    private void onSendVotesComplete() {
        // The loading dialog is dismissed before sendComment shows its own.
        mView.dismissLoadingDialog();
        if (getView().getEditTextComment().length() > 0) {
            sendNewComment(getView().getEditTextComment());
        }
    }

    @Override
    public final void sendNewComment(String comment) {
        // Marks the comment as waiting, so checkWaitingFlags now returns false.
        getModel().setFlagSendCommentWaiting(true);
        sendComment(getModel().getRegardingId(), comment, getModel().getEntityType(), getModel().getPhone());
    }

    public final void sendComment(String regardingId, String text, int entityType, String phone) {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("RegardingObjectId", regardingId);
            jObj.put("PrimaryMobile", phone);
            jObj.put("Text", text);
            jObj.put("EntityType", entityType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        runTask(new ObservableRequest<>(api.newComment(getBody(jObj)))
                .onStart(mView::showLoadingDialog)
                .onResponse(this::handleNewCommentResponse)
                .onComplete(mView::dismissLoadingDialog));
    }

    private void handleNewCommentResponse(final NewCommentRespons newCommentResponse) {

        String resultMessage = newCommentResponse.Data.getInternalMessage();
        // Clears the comment box before the result dialog appears; closing the dialog leaves the
        // screen.
        getView().commentSendResult();
        getView().showConfirmDialog(resultMessage, this::onCommentResultDialogClosed);
    }

    private void onCommentResultDialogClosed(final DialogInterface dialog) {
        getView().popBackStack();
    }

    @Override
    public final void setRateList(final ArrayList<Rate> rateList) {
        // Called from onViewCreated before viewCreated, so the fallback list is in place when the
        // votes arrive.
        getModel().setRateList(rateList);
    }

}
