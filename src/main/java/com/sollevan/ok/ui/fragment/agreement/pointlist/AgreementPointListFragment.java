/*
 * Shows a list of agreement points or an empty-state view, and opens dialogs for a point's
 * excluded times and its description. The factory packs the list and the point type's ordinal into
 * the arguments. Once the view exists, those are pushed into the presenter, which decides what to
 * show and calls back into initList, changeNotLoginUserViewVisibility, showTvMessage or the dialog
 * methods. Row taps go from the adapter's listener straight to the presenter.
 */
package com.sollevan.ok.ui.fragment.agreement.pointlist;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.domain.entities.agreement.AgreementPoints;
import com.sollevan.ok.domain.entities.webapiresponse.TimeSchedule;
import com.sollevan.ok.interfaces.AgreementPointsClickListener;
import com.sollevan.ok.ui.adapter.AgreementPointsNewAdapter;
import com.sollevan.ok.ui.adapter.TimeScheduleAdapter;
import app.answer.AgreementEnums;

import java.util.ArrayList;
import java.util.List;

public class AgreementPointListFragment extends CustomMasterFragment<AgreementPointListContract.PointListPresenterContract> implements AgreementPointListContract.PointListViewContract {

    @BindView(R.id.recyclerview_agreement_point_list)RecyclerView rvPointList;
    private RecyclerView recyclerViewTimeScheduleDialog;
    @BindView(R.id.view_agreement_point_list_connection_error)LinearLayout viewNotLogin;
    @BindView(R.id.textView_fr_agreement_point_list_message) View tvMessage;

    /**
     * The list is copied into a new ArrayList because the bundle stores ArrayLists, and the enum
     * travels as its ordinal, which PointListModel.getPointType maps back through
     * PointAction.values().
     */
    public static AgreementPointListFragment newInstance(List<AgreementPoints> list, AgreementEnums.PointAction pointType){
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("agreementPoint", new ArrayList<>(list));
        bundle.putInt("agreementPointType",pointType.ordinal());
        AgreementPointListFragment agreementPointListFragment=new AgreementPointListFragment();
        agreementPointListFragment.setArguments(bundle);
        return agreementPointListFragment;
    }

    @Override
    public AgreementPointListContract.PointListPresenterContract getPresenterInstance() {
        return new PointListPresenter(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_agreement_point_list,container,false);
        // The unbinder is kept so onDestroyView can release the bound views.
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must reach the presenter before viewCreated, since viewCreated reads the list
        // and type from the model; without arguments the model keeps its empty list and the
        // empty-state branch runs.
        if (getArguments() != null) {
            getPresenter().setPointListFromIntent(getArguments().getParcelableArrayList("agreementPoint"));
            getPresenter().setPointTypeFromIntent(getArguments().getInt("agreementPointType"));
        }
        getPresenter().viewCreated();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes, so its fields survive while
        // its view is recreated.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Because the instance is retained, clearing the view fields here stops it holding views
        // from a destroyed layout.
        mUnBinder.unbind();
    }

    @Override
    public void initList(List<AgreementPoints> list,String[] pointLabels,AgreementEnums.PointAction pointType) {

        // A new adapter is built on every call, replacing any earlier one; its clicks are
        // forwarded unchanged to the presenter.
        rvPointList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPointList.setAdapter(new AgreementPointsNewAdapter(list, pointLabels,pointType, new AgreementPointsClickListener() {

            @Override
            public void onClickTimeException(AgreementPoints selectedItem) {
                getPresenter().onClickTimeException(selectedItem);
            }

            @Override
            public void onClickInfo(AgreementPoints selectedItem) {
                getPresenter().onClickInfo(selectedItem);
            }
        }));
    }

    @Override
    public void changeNotLoginUserViewVisibility(int visibility) {
        viewNotLogin.setVisibility(visibility);
    }

    @Override
    public void showFragmentTimeSchedule(final AgreementPoints item, ArrayList<TimeSchedule> excludeTimeList,String[] headerLabels) {
        // The layout is inflated with no parent because it becomes the dialog's custom view, which
        // is why the lint warning is suppressed.
        LayoutInflater layoutInflater = getLayoutInflater(null);
        @SuppressLint("InflateParams") final View bottomSheetDialogView = layoutInflater.inflate(R.layout.fragment_time_schedule, null);
        final MaterialDialog timeScheduleDialog= new MaterialDialog.Builder(getActivity())
                .customView(bottomSheetDialogView, false)
                .cancelable(true).autoDismiss(true)
                .show();
        // Views are looked up on the shown dialog, which contains the inflated custom view; this
        // field is reassigned on each call.
        recyclerViewTimeScheduleDialog = (RecyclerView) timeScheduleDialog.findViewById(R.id.recyclerView_time_schedule);
        View imageViewBack = timeScheduleDialog.findViewById(R.id.imageview_time_schedule_toolbar_back);
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeScheduleDialog.dismiss();
            }
        });
        recyclerViewTimeScheduleDialog.setLayoutManager(new LinearLayoutManager(getActivity()));
        // headerLabels come from the presenter in the order until, from, day.
        recyclerViewTimeScheduleDialog.setAdapter(new TimeScheduleAdapter(excludeTimeList,headerLabels));
    }

    @Override
    public void showInfoDialog(String description) {
        // The dialog closes from its close button, or from a tap outside or back since it is
        // cancelable.
        new MaterialDialog.Builder(getActivity()).autoDismiss(true).cancelable(true).positiveText(getString(R.string.close))
                .content(description).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void showTvMessage() {
        tvMessage.setVisibility(View.VISIBLE);
    }
}
