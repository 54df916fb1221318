/*
 * Loads the FAQ functionalities from the help API when the view is created or retry is pressed,
 * keeps them in the model and has the view build the list. Tapping a group fetches its questions
 * unless the model already holds a non-empty list, caches them and writes them into the matching
 * functionality as children, then has the view refresh the adapter from the model's list. The
 * group's arrow is rotated and the group expanded or collapsed here, because the fragment's
 * listener consumes the click.
 */
package com.sollevan.ok.ui.fragment.faq.main;

import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import app.answer.AgreementEnums;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.HelpApi;
import com.sollevan.ok.domain.entities.help.FAQ;
import com.sollevan.ok.domain.entities.help.Functionality;
import com.sollevan.ok.domain.entities.webapiresponse.FAQResponse;
import com.sollevan.ok.domain.entities.webapiresponse.FunctinalityResponse;
import com.sollevan.ok.utility.AnalyticsTracker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class FAQPresenterImpl extends BasePresenter3<FAQContract.FAQView, FAQContract.FAQModel> implements FAQContract.FAQModelPresenter, FAQContract.FAQPresenter {
    private HelpApi helpApi;

    FAQPresenterImpl(FAQContract.FAQView view) {
        super(view);
        helpApi = createRetrofit(HelpApi.class);
    }

    @Override
    public FAQContract.FAQModel getModelInstance() {
        return new FAQModelImpl(this);
    }

    @Override
    public void viewCreated() {
        getHelpFunctionalityFromServer(String.valueOf(AgreementEnums.HelpType.FAQ.getType()));
        getView().setTvToolbarTitle(getView().getStringFromResource(R.string.faq));
    }

    public void getHelpFunctionalityFromServer(String typeID) {

        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException is only printed; the request is still sent with whatever the object
            // holds.
            jsonObject.put("FunctionalityType", typeID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        runTask(new ObservableRequest<FunctinalityResponse>(this, helpApi.getFunctionality(getBody(jsonObject)))
                .onResponse(this::handleFunctionalityResponse)
        );

    }

    private void handleFunctionalityResponse(FunctinalityResponse functionalityResponse) {
        // The model must hold the list before any group is tapped, because
        // webApiFAQByFunctionalitySuccessResult searches that list to attach children.
        getModel().setFunctionalityList(functionalityResponse.Data.FunctionalityList);
        getView().initRecycleView(functionalityResponse.Data.FunctionalityList);
    }

    @Override
    public void onClickEnumsItems(Functionality functionality) {
        getView().showFragmentFAQList(functionality);
    }

    @Override
    public void onGroupClick(ExpandableListView parent, View v, int groupPosition, long id, String functionalityName) {
        List<FAQ> faqList = getModel().getQuestionFromHashMap(id);
        Map<String, String> props = new HashMap<>();
        props.put("Question_Title", functionalityName);
        // Sent on every tap, whether the group opens or closes and whether its questions are
        // cached.
        AnalyticsTracker.send("OK_Questions_Taped|eklrs|0", props, null);
        // An empty list means not yet fetched, which also covers a functionality whose fetched
        // list was empty, so such a group is requested again on each tap.
        if (faqList.size() == 0) {
            v.findViewById(R.id.matrialProgreesBar_row_group_help).setVisibility(View.VISIBLE);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("HelpFunctionality", id);
            } catch (Exception e) {
                e.printStackTrace();
            }
            HelpApi api = createRetrofit(HelpApi.class);

            runTask(new ObservableRequest<FAQResponse>(this, api.getFAQList(getBody(jsonObject)))
                    .onResponse(flist -> handleFAQResponse(id, v, flist))
            );
        } else {
            webApiFAQByFunctionalitySuccessResult(faqList, id, v);
        }
        ImageView imageView = v.findViewById(R.id.imageView_row_help);
        // Expanding or collapsing happens at once, without waiting for the request; the children
        // show once reAdapter runs. Collapsing turns the arrow from 270 to 360 degrees and
        // expanding from 360 to 270, about its centre over 300 ms, and fillAfter keeps the end
        // angle.
        if (parent.isGroupExpanded(groupPosition)) {
            final RotateAnimation rotateAnimation = new RotateAnimation(
                    270, 360,
                    RotateAnimation.RELATIVE_TO_SELF, (float) 0.5,
                    RotateAnimation.RELATIVE_TO_SELF, (float) 0.5);
            rotateAnimation.setDuration(300);
            rotateAnimation.setFillAfter(true);
            imageView.setAnimation(rotateAnimation);
            parent.collapseGroup(groupPosition);
        } else {
            final RotateAnimation rotateAnimation = new RotateAnimation(
                    360, 270,
                    RotateAnimation.RELATIVE_TO_SELF, (float) 0.5,
                    RotateAnimation.RELATIVE_TO_SELF, (float) 0.5);
            rotateAnimation.setDuration(300);
            rotateAnimation.setFillAfter(true);
            imageView.setAnimation(rotateAnimation);
            parent.expandGroup(groupPosition);
        }
    }

    private void handleFAQResponse(long id, View v, FAQResponse flist) {
        webApiFAQByFunctionalitySuccessResult(flist.Data.FAQList, id, v);
    }

    @Override
    public void buttonRetryClicked() {
        // The retry view is hidden, then the same request that viewCreated makes is sent again.
        getView().changeRetryViewVisibility(View.GONE);
        getHelpFunctionalityFromServer(String.valueOf(AgreementEnums.HelpType.FAQ.getType()));
    }

    public void webApiFAQByFunctionalitySuccessResult(List<FAQ> list, long functionalityID, View view) {
        view.findViewById(R.id.matrialProgreesBar_row_group_help).setVisibility(View.GONE);
        for (Functionality functionality : getModel().getFAQFunctionalityList()) {
            // Compares the group id with each functionality's value; every match gets the list as
            // its children.
            if (functionality.getFunctionalityValue() == functionalityID) {
                functionality.setChild(list);
            }
        }
        getModel().putQuestionInHashMap(functionalityID, list);
        // The whole list is passed back, so the adapter redraws with the new children.
        getView().reAdapter(getModel().getFAQFunctionalityList());
    }
}
