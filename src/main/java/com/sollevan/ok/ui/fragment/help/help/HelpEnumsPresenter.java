/*
 * Loads the help categories from the server, hands them to the fragment, and turns row taps into
 * navigation to that category's help list. viewCreated shows a loading dialog, then starts the
 * first request, and the retry button repeats the same request. Responses arrive through
 * ObservableRequest and go to onFunctionalityResponse, which passes the list on to the view.
 */
package com.sollevan.ok.ui.fragment.help.help;

import app.answer.AgreementEnums;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.HelpApi;
import com.sollevan.ok.domain.entities.help.Functionality;
import com.sollevan.ok.domain.entities.webapiresponse.FunctinalityResponse;

import org.json.JSONException;
import org.json.JSONObject;

final class HelpEnumsPresenter extends BasePresenter3<HelpEnumsContract.HelpEnumsViewContract, HelpEnumsContract.HelpEnumsModelContract> implements HelpEnumsContract.HelpEnumsModelViewContract
        , HelpEnumsContract.HelpEnumsPresenterContract {

    HelpEnumsPresenter(HelpEnumsContract.HelpEnumsViewContract _view) {
        super(_view);
    }

    @Override
    public HelpEnumsContract.HelpEnumsModelContract getModelInstance() {
        return new HelpEnumsModel(this);
    }


    /**
     * Created once with the presenter and reused for the initial load and for every retry.
     */
    private HelpApi helpApi = createRetrofit(HelpApi.class);

    @Override
    public void viewCreated() {
        getModel().getUserInfo();
        getView().showLoadingDialog();
        // The help type is sent in its string form, matching the string the request body expects.
        getHelpFunctionalityFromServer("" + AgreementEnums.HelpType.HELP.getType());
        getView().setTvToolbarTitle(getView().getStringFromResource(R.string.help));
    }

    public void getHelpFunctionalityFromServer(String funcionalityType) {

        final JSONObject regJsonObject = new JSONObject();
        try {
            // The body carries a single FunctionalityType field; if put fails, the trace is
            // printed and the object is still sent as built.
            regJsonObject.put("FunctionalityType", funcionalityType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        runTask(new ObservableRequest<>(this, helpApi.getFunctionality(getBody(regJsonObject)))
                .onResponse(response -> HelpEnumsPresenter.this.onFunctionalityResponse(response)));

    }

    private void onFunctionalityResponse(FunctinalityResponse response) {
        // Expects Data to be present in the response; its FunctionalityList is handed to the
        // adapter unchanged.
        getView().initRecycleView(response.Data.FunctionalityList);
    }

    @Override
    public void onClickEnumsItems(Functionality functionality) {
        getView().showFragmentHelpList(functionality);
    }

    @Override
    public void buttonRetryClicked() {
        getHelpFunctionalityFromServer("" + AgreementEnums.HelpType.HELP.getType());
    }
}
