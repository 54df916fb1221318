/*
 * Presenter for the joint venture details screen. It renders a JointVenture held in the model,
 * first fetching it by id and the user's mobile when only an id was supplied. After rendering, it
 * chains requests for social media, the weekly schedule and related news, and dispatches each
 * response by its runtime type. Click handlers read the venture back from the model, so they
 * depend on setJointVentureFromIntent or onJointVentureLoaded having stored one. Likes go to the
 * server and update local counts on success, and a rate event triggers a vote-list refresh that is
 * pushed to the view and posted on the event bus.
 */
package com.sollevan.ok.ui.fragment.agreement.details;

import android.content.ActivityNotFoundException;
import android.text.TextUtils;
import android.view.View;

import io.reactivex.Observable;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.data.retrofit.NewsApi;
import com.sollevan.ok.data.retrofit.SocialActivityApi;
import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.ImagePath;
import com.sollevan.ok.domain.entities.SocialMedia;
import com.sollevan.ok.domain.entities.TotalRate;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.WorkingHour;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.domain.entities.agreement.ServiceCategory;
import com.sollevan.ok.domain.entities.eventbus.EventBusJointVenture;
import com.sollevan.ok.domain.entities.eventbus.EventBusRate;
import com.sollevan.ok.domain.entities.eventbus.EventBusSelectDownMapButton;
import com.sollevan.ok.domain.entities.eventbus.EventBusShowGroupButtonMapDown;
import com.sollevan.ok.domain.entities.eventbus.UpdateJVItemEvent;
import com.sollevan.ok.domain.entities.news.News;
import com.sollevan.ok.domain.entities.webapiresponse.JointVentureMediaResponse;
import com.sollevan.ok.domain.entities.webapiresponse.JointVentureResponse;
import com.sollevan.ok.domain.entities.webapiresponse.NewsResponse;
import com.sollevan.ok.domain.entities.webapiresponse.RateResponse;
import com.sollevan.ok.domain.entities.webapiresponse.WorkingHourResponse;
import com.sollevan.ok.ui.fragment.packageservice.details.PackageServiceDetailsFragment;
import com.sollevan.ok.utility.AnalyticsTracker;
import com.sollevan.ok.utility.CurrencyFormatter;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the details presenter and also receives the web API error callbacks for like and rate
 * requests, which it currently leaves empty.
 */
final class JointVentureDetailsPresenter extends BasePresenter3<AgreementDetailsContract.AgreementDetailsView, AgreementDetailsContract.AgreementDetailsData> implements AgreementDetailsContract.AgreementDetailsPresenter, AgreementDetailsContract.ApiErrorView {
    JointVentureDetailsPresenter(AgreementDetailsContract.AgreementDetailsView mView) {
        super(mView);
    }

    /**
     * Builds the model that the base presenter keeps, handing this presenter to the data
     * implementation as its constructor argument.
     */
    @Override
    public AgreementDetailsContract.AgreementDetailsData getModelInstance() {
        return new AgreementDetailsDataImpl(this);
    }


    /**
     * There are three start paths. A venture already set from the intent is rendered at once.
     * Otherwise a logged-in user is required, because the lookup request needs their primary
     * mobile. With no user, only the login dialog is shown and nothing is loaded.
     */
    @Override
    public void viewCreated() {
        if (getModel().getJointVenture() != null) {
            showJointVentureDetails();
        } else {
            User user = mModel.getUserInfo();
            if (user != null)
                getJointVentureDetails(user.getPrimaryMobile(), mModel.getJointVentureId());
            else
                getView().showLoginDialogMessage(true);
        }

    }

    /**
     * Fills every detail widget from the model's venture and then starts the follow-up requests.
     * From the branches check onward, the venture is dereferenced without a null test, so callers
     * must only invoke this once the model holds one.
     */
    private void showJointVentureDetails() {
        JointVenture jointVenture = getModel().getJointVenture();
        if (jointVenture != null) {
            // The three agreement flags are nullable Booleans, and a null flag hides its section
            // exactly like false.
            if (jointVenture.getExistEarnPointAgreement() != null)
                mView.setEarnPointVisibility(jointVenture.getExistEarnPointAgreement());
            else mView.setEarnPointVisibility(false);

            if (jointVenture.getExistSpendPoinAgreement() != null)
                mView.setSpendPointVisibility(jointVenture.getExistSpendPoinAgreement());
            else mView.setSpendPointVisibility(false);

            if (jointVenture.getExistDiscountCodeAgreement() != null)
                mView.setDiscountCodeVisibility(jointVenture.getExistDiscountCodeAgreement());
            else mView.setDiscountCodeVisibility(false);
        }

        getView().initView(getModel().getUserInfo());

        // The branches button appears when either count is non-zero, for example 0 own branches
        // and 2 sibling branches.
        boolean showBranchesButton = ((jointVenture.getBranchCount() != 0) || (jointVenture.getBrotherBranchCount() != 0));
        getView().setBranchesVisibility(showBranchesButton);

        getView().setTextViewText(AgreementDetailsContract.AgreementDetailField.Title, jointVenture.getName());
        // The count is turned into a string and inserted into the localized customers-comments
        // resource format.
        String commentNumber = "" + jointVenture.getNumberOfComments();
        getView().setTextViewText(AgreementDetailsContract.AgreementDetailField.CommentNumber, getView().getStringFromResource(R.string.customers_comments, commentNumber));
        getView().setTextViewText(AgreementDetailsContract.AgreementDetailField.LikeNumber, "" + jointVenture.getNumberOfLikes());
        getView().setTextViewText(AgreementDetailsContract.AgreementDetailField.NumberOfVote, "" + jointVenture.getNumberOfVote());
        if (!TextUtils.isEmpty(jointVenture.getWikiAddress()))
            getView().showWiki();
        getView().setAvailableViewVisibility(jointVenture.isOpen());
        // A null, empty or whitespace-only description hides the field instead of showing a blank
        // line.
        if (jointVenture.getDescription() != null && !jointVenture.getDescription().trim().equals(""))
            getView().setTextViewText(AgreementDetailsContract.AgreementDetailField.Description, "" + jointVenture.getDescription());
        else
            getView().changeTextViewVisibility(AgreementDetailsContract.AgreementDetailField.Description, View.GONE);

        // The same point average drives two widgets: the text shows it out of 10, while the rating
        // bar below gets half the value, so an average of 8 gives a bar value of 4.
        getView().setTextViewText(AgreementDetailsContract.AgreementDetailField.Rating, CurrencyFormatter.getRatingScore("" + jointVenture.getPointAverage()) + "/10");

        // Values that are empty after trimming are shown as a dash.
        setTextOrDash(AgreementDetailsContract.AgreementDetailField.Phone, "" + jointVenture.getPhoneNumber());
        setTextOrDash(AgreementDetailsContract.AgreementDetailField.Address, "" + jointVenture.getAddress());


        getView().setRatingBar((float) jointVenture.getPointAverage() / 2.0f);
        // The Call and Video icons are enabled or greyed out depending on whether a phone number
        // or first video link is present.
        updateActionIconStyle(AgreementDetailsContract.MediaIconType.Call, jointVenture);
        updateActionIconStyle(AgreementDetailsContract.MediaIconType.Video, jointVenture);
        showImages(jointVenture);
        showLikeState(jointVenture);

        // Observable.concat subscribes to media, then schedule, then news, each only after the
        // previous one completes. The responses therefore reach the single handler in that order.
        // An error in one source ends the chain, and later sources are never requested.
        Observable observable = Observable.concat(
                requestMedia(jointVenture.getWelriTiaId()),
                requestWeeklySchedule(jointVenture.getWelriTiaId()),
                requestRelatedNews()
        );

        // The combined stream is raw, so the handler takes the common BaseServerResponse type and
        // must branch on the concrete class.
        ObservableRequest<BaseServerResponse> request = new ObservableRequest<BaseServerResponse>(this, observable).onResponse(this::handleServerResponse);
        runTask(request);

        // A latitude of exactly 0.0 is treated as "no location" and hides the map. The longitude
        // is not consulted here.
        if(jointVenture.getLatitude() == 0.0) {
            getView().hideMap();
        }

        showTags(jointVenture);
    }


    /**
     * Routes each response from the concatenated stream by its concrete type. Types not listed
     * here are ignored.
     */
    private void handleServerResponse(BaseServerResponse baseResponse) {
        if(baseResponse instanceof JointVentureMediaResponse) {
            List<JointVentureMediaResponse.ChildItem> informations = ((JointVentureMediaResponse) baseResponse).Data.JointVentureMediaInfo;
            List<SocialMedia> mSocialMedia = null;
            // Only the first media-info entry's social networks are used. A null or empty list
            // becomes an empty social list, so no media icon is enabled.
            if (informations != null && informations.size() > 0)
                mSocialMedia = informations.get(0).SocialNetworkInfo;
            else
                mSocialMedia = new ArrayList<>();


            if (mSocialMedia != null) {
                for (SocialMedia media : mSocialMedia) {
                    // Each network's type code is mapped to a contact channel. Email, Instagram,
                    // Telegram and Web each enable their icon with a fixed colour and the network
                    // address. Other channels leave their icons untouched.
                    app.answer.AgreementEnums.ContactChannel socialType = app.answer.AgreementEnums.ContactChannel.getTypeById(media.getTypeCode());
                    switch (socialType) {
                        case Email:
                            getView().enableMediaIcon(socialType, R.color.md_orange_400, media.getAddress());
                            break;
                        case Instagram:
                            getView().enableMediaIcon(socialType, R.color.md_red_400, media.getAddress());
                            break;
                        case Telegram:
                            getView().enableMediaIcon(socialType, R.color.md_blue_400, media.getAddress());
                            break;
                        case Web:
                            getView().enableMediaIcon(socialType, R.color.md_green_400, media.getAddress());
                            break;
                    }

                }
            }
        } else if(baseResponse instanceof WorkingHourResponse) {
                // An empty or missing schedule leaves the working-hours list hidden. Otherwise the
                // days are stored in the model before the list is shown and filled.
                List<WorkingHour> workingHours = ((WorkingHourResponse) baseResponse).Data.Days;
            if (workingHours != null && workingHours.size() != 0) {
                // by this line call on setWorkingHours of AgreementDetailsData
                getModel().setWorkingHours(workingHours);
                getView().showWorkingHoursList();
                getView().initWorkingHoursList(workingHours);
            }
        } else if(baseResponse instanceof NewsResponse) {
            List<News> NewsByGroupIdList = ((NewsResponse) baseResponse).Data.NewsByGroupIdList;
            // The news section is only shown when at least one item came back.
            if (NewsByGroupIdList != null && NewsByGroupIdList.size() > 0) {
                getView().showRelatedNews(NewsByGroupIdList);
            }
        }
    }


    @Override
    public void onDiscountCodesClick() {
        // Opens package-service details for the current venture's id and name on top of this
        // screen, so a null venture in the model would fail here.
        mView.goToFragmentWithoutRemovingCurrent(PackageServiceDetailsFragment.newInstance(mModel.getJointVenture().getWelriTiaId(), mModel.getJointVenture().getName(),false));
    }

    @Override
    public void setJointVentureIdFromIntent(String jointVentureId) {
        // Stores the id that viewCreated uses to fetch the venture when no full object was passed.
        getModel().setJointVentureId(jointVentureId);
    }

    @Override
    public void webApiLikeErrorHappened(String webApiMessage) {

    }

    @Override
    public void webApiGetRateErrorHappened(String webApiMessage) {

    }

    /**
     * Posts the user's mobile and the venture id to the master-data list endpoint, and hands the
     * reply to onJointVentureLoaded. The keys are literals, so the JSONException branch only logs.
     */
    public void getJointVentureDetails(String mobileNumber, String jointVentureId) {
        MasterDataApi api = createRetrofit(MasterDataApi.class);

        JSONObject body = new JSONObject();
        try {
            body.put("PrimaryMobile", mobileNumber);
            body.put("WelriTiaId", jointVentureId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObservableRequest<JointVentureResponse> request = new ObservableRequest<JointVentureResponse>(this, api.welriTiaList(getBody(body)))
                .onResponse(this::onJointVentureLoaded);
        runTask(request);
    }

    /**
     * Stores the first entry of the returned list as the venture, so the reply is expected to hold
     * at least one. It then renders the details and calls mapIsReady. That places the marker even
     * if the map became ready before the data arrived and the earlier call found no venture.
     */
    private void onJointVentureLoaded(JointVentureResponse response) {
        List<JointVenture> responseList = response.Data.WelriTiaInfo;
        mModel.setJointVenture(responseList.get(0));
        showJointVentureDetails();
        mapIsReady();
    }




    /**
     * Only builds the schedule request for the given account id, which is the venture's id. With
     * Retrofit's Rx adapter, nothing is sent until the concatenated stream subscribes.
     */
    private Observable<WorkingHourResponse> requestWeeklySchedule(String accountId) {
        JSONObject body = new JSONObject();
        try {
            body.put("AccountId", accountId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MasterDataApi api = createRetrofit(MasterDataApi.class);
        return api.getWelritiaWeeklySchedule(getBody(body));

    }

    /**
     * Builds the social-media request for the venture id. Like the schedule request, it runs only
     * when subscribed.
     */
    private Observable<JointVentureMediaResponse> requestMedia(String welriTiaId) {
        JSONObject jointVentureMediaRequest = new JSONObject();
        try {
            jointVentureMediaRequest.put("WelriTiaId", welriTiaId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MasterDataApi api = createRetrofit(MasterDataApi.class);
        return api.getJointVentureMedia(getBody(jointVentureMediaRequest));
    }

    /**
     * Asks for page 1 with 3 rows, so at most three news items are requested. No venture id is
     * sent in the body.
     */
    private Observable<NewsResponse> requestRelatedNews () {
        NewsApi api = createRetrofit(NewsApi.class);
        JSONObject body = new JSONObject();

        try {
            body.put("PageNumber", 1);
            body.put("RowNumbers", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return api.getNewsByGroupId(getBody(body));

    }


    /**
     * Joins category names as hashtags, each followed by a space, so categories A and B give "#A
     * #B ". A null or empty list hides the tags field.
     */
    private void showTags(JointVenture jointVenture) {
        List<ServiceCategory> tags = jointVenture.getServiceCategory();
        if (tags != null && tags.size() > 0) {
            StringBuilder tagsString = new StringBuilder();
            for (ServiceCategory item : tags) {
                tagsString.append("#" + item.getServiceCategoryName() + " ");
            }
            getView().setTextViewText(AgreementDetailsContract.AgreementDetailField.Tags, tagsString.toString());
        } else
            getView().changeTextViewVisibility(AgreementDetailsContract.AgreementDetailField.Tags, View.GONE);
    }

    /**
     * An icon is enabled only when its field is non-null and non-blank after trimming; for
     * example, a phone of " " stays disabled. Enabled icons get their type's colour, while
     * disabled ones and unlisted types use the hint colour.
     */
    private void updateActionIconStyle(AgreementDetailsContract.MediaIconType mediaIconType, JointVenture jointVenture) {
        Boolean enabled = false;

        int color = R.color.text_hint;

        switch (mediaIconType) {
            case Video:
                enabled = jointVenture.getVideoLink1() != null && !jointVenture.getVideoLink1().trim().equals("");
                color = R.color.md_red_400;
                break;
            case Call:
                enabled = jointVenture.getPhoneNumber() != null && !jointVenture.getPhoneNumber().trim().equals("");
                color = R.color.md_green_500;
                break;
            default:
                break;
        }
        getView().changeIconStyle(mediaIconType, enabled, enabled ? color : R.color.text_hint);
    }

    /**
     * The logo is the URL of the first image path. When the collection is null, no logo is set and
     * the background fallback is an empty string.
     */
    private void showImages(JointVenture jointVenture) {
        String mTopLogo = "";
        String mTopImage;

        Collection<ImagePath> imagePaths = jointVenture.getImagePath();
        if (imagePaths != null) {
            for (ImagePath path : jointVenture.getImagePath()) {
                mTopLogo = path.getUrl();
                break;
            }
            getView().setTopLogo(mTopLogo);
        }

        // When related images is null, the top image is never set at all. An empty list falls back
        // to the logo.
        if(jointVenture.getRelatedImages() != null) {
            // Without related images the logo is used as the background.
            mTopImage = mTopLogo;
            for (ImagePath mImagePath : jointVenture.getRelatedImages())  //Take the first background picture.
            {
                mTopImage = mImagePath.getUrl();
                break;
            }

            getView().setTopImage(mTopImage);
        }
    }

    @Override
    public void setJointVentureFromIntent(JointVenture jointVenture) {
        // Stores a full venture passed in, which lets viewCreated skip the network lookup.
        getModel().setJointVenture(jointVenture);
    }

    @Override
    public void buttonToolbarBackClicked() {
        try {
            getView().onBackClicked();
            // The two posts are sticky, so screens that subscribe later still receive them and
            // reset the map screen to list mode with group-button state 0. Any exception is only
            // logged, so back navigation never crashes here.
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new EventBusShowGroupButtonMapDown(0));
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new EventBusSelectDownMapButton(app.answer.AgreementEnums.MapViewMode.LIST));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no logged-in user, only the login dialog appears. Mode 1 is sent when the venture is
     * not yet liked and 0 when it is, so one button toggles both ways. The local like state is
     * flipped only in applyLike after the server replies, so the first showLikeState call redraws
     * the current state.
     */
    @Override
    public void buttonLikeClicked() {
        if (getModel().getUserInfo() != null) {
            showLikeState(getModel().getJointVenture());
            JointVenture mJointVenture = getModel().getJointVenture();
            String primaryMobile = getModel().getUserInfo().getPrimaryMobile();
            int mode = 0;
            if (!getModel().getJointVenture().isLiked())
                mode = 1;

            SocialActivityApi api = createRetrofit(SocialActivityApi.class);
            JSONObject userRequest = new JSONObject();
            try {
                userRequest.put("RegardingObjectId", mJointVenture.getWelriTiaId());
                userRequest.put("PrimaryMobile", primaryMobile);
                userRequest.put("EntityType", 1);
                userRequest.put("Mode", mode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The venture reference is captured now, and the reply's toggle is applied to that
            // same object. The start and complete hooks are empty.
            ObservableRequest<BaseServerResponse> request = new ObservableRequest<>(this, api.likeTrading(getBody(userRequest)))
                    .onStart(JointVentureDetailsPresenter::onLikeStart)
                    .onComplete(JointVentureDetailsPresenter::onLikeComplete)
                    .onResponse(response -> applyLike(mJointVenture, response));
            runTask(request);
        } else
            getView().showLoginDialogMessage(true);
    }

    private static void onLikeStart() {

    }

    private static void onLikeComplete() {

    }

    @Override
    public void buttonAddressClicked() {
    }

    /**
     * Shows "-" when the value is empty after trimming. The value must be non-null because it is
     * trimmed, and the callers build it by string concatenation.
     */
    private void setTextOrDash( AgreementDetailsContract.AgreementDetailField fieldName, String value ) {
        String txt = value.trim().equals("")? "-" : value;
        getView().setTextViewText(fieldName, txt);
    }

    @Override
    public void buttonCallClicked() {
        JointVenture jointVenture = getModel().getJointVenture();
        Map<String, String> aliasMap = new HashMap<String, String>();
        aliasMap.put("Center_Name", jointVenture.getName());
        // The analytics event with the centre name is sent before the phone check, so it is logged
        // even when no call is placed.
        AnalyticsTracker.send("OK_Offer_Item_Detail_Call|ormgf|0", aliasMap, null);

        try {
            // Dials only a non-blank number, passed trimmed. If no app can handle the call intent,
            // the user gets a toast instead of a crash.
            if (!getModel().getJointVenture().getPhoneNumber().trim().equals("")) {
                getView().intentCall(getModel().getJointVenture().getPhoneNumber().trim());
            }
        } catch (ActivityNotFoundException ex) {
            getView().toast(Integer.valueOf(R.string.message_activity_not_found_call), 0);
        }
    }

    /**
     * Does nothing without a venture. A null name or id is replaced by an empty string before the
     * comment screen opens.
     */
    @Override
    public void buttonCommentClicked() {
        if (getModel().getJointVenture() == null) return;

        String title = getModel().getJointVenture().getName();
        String id    = getModel().getJointVenture().getWelriTiaId();

        title = title == null? "" : title;
        id    = id    == null? "" : id   ;

        getView().showCommentFragment(title, id, app.answer.AgreementEnums.ContractType.JointVenture);
    }

    @Override
    public void buttonWebClicked(String webAddress) {
        getView().intentWeb(webAddress);
    }

    @Override
    public void buttonDirectionClicked() {
        JointVenture jv = getModel().getJointVenture();
        // Directions need both coordinates to be non-zero; any other case shows the
        // incorrect-coordinates toast. The origin is passed as null.
        if (jv != null && jv.getLatitude() != 0.0 && jv.getLongitude() != 0.0 ) {
            LatLng destination = new LatLng(jv.getLatitude(), jv.getLongitude());
            getView().callDirectionIntent(null, destination);
        } else {
            getView().toast(getView().getStringFromResource(R.string.coordinates_incorrect));
        }
    }

    @Override
    public void userChooseNewTab(AgreementDetailsContract.PointsTab newTab) {
        // The tab's visual state changes first. The Earn tabs label the first column as acceptable
        // score, and the Take tabs label it as points lost. The All tabs show every level, while
        // the Me tabs filter by the user's diamond type. Without a user, the Me tabs switch but
        // the card is not updated.
        getView().changePointTabState(newTab);
        switch (newTab) {

            case EarnAll :
                getView().showEarnPointCard(
                        getModel().getAllEarnedPoints(),
                        new String[]{
                                getView().getStringFromResource(R.string.acceptable_score),
                                getView().getStringFromResource(R.string.buy_amount),
                                getView().getStringFromResource(R.string.level_of_customer)
                        }
                );
                break;

            case EarnMe  :
                if (getModel().getUserInfo() == null) break;
                getView().showEarnPointCard(
                        getModel().getUserEarnedPoints(getModel().getUserInfo().getDiamondType()),
                        new String[]{
                                getView().getStringFromResource(R.string.acceptable_score),
                                getView().getStringFromResource(R.string.buy_amount),
                                getView().getStringFromResource(R.string.my_level)
                        }
                );
                break;
            case TakeAll :
                getView().showTakePointCard(
                        getModel().getAllTakenPoints(),
                        new String[]{
                                getView().getStringFromResource(R.string.points_lost),
                                getView().getStringFromResource(R.string.buy_amount),
                                getView().getStringFromResource(R.string.level_of_customer)
                        }
                );
                break;
            case TakeMe  :
                if (getModel().getUserInfo() == null) break;
                getView().showTakePointCard(
                        getModel().getUserTakenPoints(getModel().getUserInfo().getDiamondType()),
                        new String[]{
                                getView().getStringFromResource(R.string.points_lost),
                                getView().getStringFromResource(R.string.buy_amount),
                                getView().getStringFromResource(R.string.my_level)
                        }
                );
                break;
        }
    }


    /**
     * Called both by the view when the map is ready and after the venture loads. Whichever happens
     * second finds both in place. Only latitude is checked, matching the hide-map rule in
     * showJointVentureDetails.
     */
    @Override
    public void mapIsReady() {
        if(getModel().getJointVenture() != null && getModel().getJointVenture().getLatitude() != 0) {
            getView().showJvPlaceOnMap(new LatLng(getModel().getJointVenture().getLatitude(), getModel().getJointVenture().getLongitude()));
        }
    }


    @Override
    public void buttonTakePointClicked() {
        // Opens the take-point screen with the venture's id and name. Unlike the earn handler, it
        // has no null guards.
        getView().showAgreementPointFragment(
                app.answer.AgreementEnums.PointAction.Take,
                getModel().getJointVenture().getWelriTiaId(),
                getModel().getJointVenture().getName()
        );
    }

    @Override
    public void buttonEarnPointClicked() {
        // Quietly ignores the click unless the view, model, venture and venture name are all
        // present.
        if (getView() == null || getModel() == null || getModel().getJointVenture() == null || getModel().getJointVenture().getName() == null) return;
        getView().showAgreementPointFragment(
                app.answer.AgreementEnums.PointAction.Earn,
                getModel().getJointVenture().getWelriTiaId(),
                getModel().getJointVenture().getName()
        );


    }

    @Override
    public void buttonTelegramClicked(String telegramAddress) {
        getView().callTelegramIntent(telegramAddress);
    }

    @Override
    public void buttonInstagramClicked(String instagramAddress) {
        getView().callInstagramIntent(instagramAddress);
    }

    @Override
    public void buttonEmailClicked(String emailAddress) {
        getView().callEmailIntent(emailAddress);

    }

    @Override
    public void buttonPlayClicked() {
        try {
            // Plays only a non-blank first video link. A missing player app produces a toast.
            if (getModel().getJointVenture().getVideoLink1() != null && !getModel().getJointVenture().getVideoLink1().trim().equals("")
            ) {
                getView().intentVideo(getModel().getJointVenture().getVideoLink1().trim());
            }
        } catch (ActivityNotFoundException ex) {
            getView().toast(getView().getStringFromResource(R.string.dont_found_proper_soft));
        }

    }

    @Override
    public void buttonBranchesClicked() {
        // Shows the no-branch toast when both counts are zero or below. Otherwise it opens the
        // branches screen for this venture id.
        if( getModel().getJointVenture().getBranchCount() <= 0 && getModel().getJointVenture().getBrotherBranchCount() <= 0)
        {
            getView().toast(getView().getStringFromResource(R.string.without_branch));
        }
        else {
            getView().goToBranchesActivity(getModel().getJointVenture().getWelriTiaId());
        }
    }

    @Override
    public void listNewsItemClicked(News news) {
        getView().goToNewsFragment(news);
    }

    @Override
    public void buttonWikiClicked() {
        // Opens the stored wiki address. The wiki button is only shown when that address is
        // non-empty.
        getView().intentWeb(getModel().getJointVenture().getWikiAddress());
    }

    /**
     * The rate payload itself is not used. Instead, the vote list is re-fetched for this venture,
     * with the id wrapped in a JSON array and an empty mobile. The result goes to
     * handleRateResponse, and any exception while building the request is only logged.
     */
    @Override
    public void newEventRateReceived(EventBusRate rate) {
        String id = getModel().getJointVenture().getWelriTiaId();
        JSONObject rateRequest = new JSONObject();

        try {
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(id);

            rateRequest.put("RegardingObjectId", jsonArray);
            rateRequest.put("PrimaryMobile", "");
            SocialActivityApi api = createRetrofit(SocialActivityApi.class);
            api.getVoteList(getBody(rateRequest));

            Observable<RateResponse> voteListCall = api.getVoteList(getBody(rateRequest));

            ObservableRequest<RateResponse> request = new ObservableRequest<>(this, voteListCall).onResponse(this::handleRateResponse);
            runTask(request);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void gotoCeoFragment() {
        getView().gotoCeoFragment();
    }

    @Override
    public void setIsChildFromIntent(boolean isChild) {
        getModel().setIsChild(isChild);
    }

    /**
     * A filled heart marks a liked venture and an outline heart an unliked one. The like count is
     * refreshed as well, and the method does nothing when the view or venture is null.
     */
    private void showLikeState(JointVenture jointVenture) {
        if (getView()!= null && jointVenture != null) {
            if (jointVenture.isLiked()) {
                getView().changeLikeImage(R.drawable.ic_vector_heart_fill);
            } else
                getView().changeLikeImage(R.drawable.ic_vector_heart_normal);

            getView().setTextViewText(AgreementDetailsContract.AgreementDetailField.LikeNumber, "" + jointVenture.getNumberOfLikes());
        }
    }

    /**
     * Uses only the first vote entry, and an empty list changes nothing. The new average is posted
     * as a non-sticky UpdateJVItemEvent for other screens, stored in the model, and shown with the
     * same out-of-10 text and halved bar value as the initial render.
     */
    private void handleRateResponse(RateResponse baseResponse) {
        List<TotalRate> rateItemlist = baseResponse.Data.VoteList;
        TotalRate rateResult = null;
        if (rateItemlist != null && rateItemlist.size() > 0)
            rateResult = rateItemlist.get(0);
        if (rateResult != null) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new UpdateJVItemEvent(getModel().getJointVenture().getWelriTiaId(), rateResult.getPointAverage()));
            getModel().getJointVenture().setPointAverage(rateResult.getPointAverage());
            getView().setTextViewText(AgreementDetailsContract.AgreementDetailField.Rating, CurrencyFormatter.getRatingScore(rateResult.getPointAverage() + "") + "/10");
            getView().setRatingBar((float) rateResult.getPointAverage() / 2.0f);
        }
    }


    @Override
    public String getAgreementId() {
        // Returns the id stored from the intent, which is separate from the venture object's own
        // id field.
        return mModel.getJointVentureId();
    }

    /**
     * The response body is not inspected, and any successful reply flips the state. For example,
     * unliked with 10 likes becomes liked with 11, and liked with 11 becomes unliked with 10. The
     * result is written back to the model, redrawn, and broadcast so other screens can update the
     * same venture.
     */
    private void applyLike(JointVenture jointVenture, BaseServerResponse response) {

        Boolean newStatus = !jointVenture.isLiked();
        jointVenture.setLiked(newStatus);
        jointVenture.setNumberOfLikes(newStatus ? jointVenture.getNumberOfLikes() + 1 : jointVenture.getNumberOfLikes() - 1);
        getModel().setJointVenture(jointVenture);
        showLikeState(jointVenture);
        getView().broadcastJointVenture(new EventBusJointVenture(jointVenture));
    }
}
