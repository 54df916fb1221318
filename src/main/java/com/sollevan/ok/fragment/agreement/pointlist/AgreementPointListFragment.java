/*
 * Lists agreement points in a RecyclerView for one agreement point type and shows pop-up dialogs
 * when the presenter asks for them. newInstance copies the points into a parcelable list in the
 * arguments, and onViewCreated creates a presenter, passes it the points and type and starts it.
 * The presenter then drives the view through showPointList, showEmptyMessage, setErrorVisibility,
 * showMessageDialog and showTimeSchedule. Row clicks from the list adapter are routed back to the
 * presenter's onPointClicked and onTimeScheduleClicked.
 */
package com.sollevan.ok.fragment.agreement.pointlist;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.adapter.AgreementPointListAdapter;
import com.sollevan.ok.adapter.TimeScheduleAdapter;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.constants.DiamondConstants;
import com.sollevan.ok.listener.AgreementPointListener;
import com.sollevan.ok.model.agreement.AgreementPoints;
import com.sollevan.ok.model.webapiresponse.TimeSchedule;

import java.util.ArrayList;
import java.util.List;

public class AgreementPointListFragment extends BaseFragment implements AgreementPointListContract.View2 {

    private AgreementPointListContract.Presenter presenter;
    @BindView(R.id.recyclerview_agreement_point_list)
    RecyclerView rvPointList;
    @BindView(R.id.view_agreement_point_list_connection_error)
    LinearLayout viewNotLogin;
    @BindView(R.id.textView_fr_agreement_point_list_message)
    View tvMessage;
    /**
     * Overwritten by each showTimeSchedule call, so it holds the list of the most recently opened
     * dialog.
     */
    private RecyclerView timeScheduleList;

    public static AgreementPointListFragment newInstance(final List<AgreementPoints> agreementPoints,
                                                         final DiamondConstants.AgreementPointType type) {
        final Bundle args = new Bundle();
        // The copy into an ArrayList is needed because putParcelableArrayList takes an ArrayList
        // while the caller may pass any List.
        args.putParcelableArrayList("agreementPoint", new ArrayList<>(agreementPoints));
        args.putInt("agreementPointType", type.ordinal());

        final AgreementPointListFragment fragment = new AgreementPointListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public AgreementPointListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_agreement_point_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter is recreated on each view creation, and start() runs again with the points
        // and type read back from the arguments.
        presenter = new AgreementPointListPresenterImpl(this);
        if (getArguments() != null) {
            presenter.setAgreementPoints(getArguments().getParcelableArrayList("agreementPoint"));
            presenter.setAgreementPointType(getArguments().getInt("agreementPointType"));
        }
        presenter.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showPointList(List<AgreementPoints> agreementPoints, final String[] dayStrings,
                              final DiamondConstants.AgreementPointType type) {
        // The layout manager and adapter are replaced on every call, so repeated calls show only
        // the latest list.
        rvPointList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The listener forwards the adapter's row events to the presenter, which decides what each
        // click does.
        rvPointList.setAdapter(new AgreementPointListAdapter(agreementPoints, dayStrings, type,
                new AgreementPointListener() {
                    @Override
                    public void onPointClicked(AgreementPoints point) {
                        presenter.onPointClicked(point);
                    }

                    @Override
                    public void onTimeScheduleClicked(AgreementPoints agreementPoint) {
                        presenter.onTimeScheduleClicked(agreementPoint);
                    }
                }));
    }

    @Override
    public void setErrorVisibility(int errorVisibility) {
        // Takes a View visibility constant chosen by the presenter.
        viewNotLogin.setVisibility(errorVisibility);
    }

    @Override
    public void showTimeSchedule(AgreementPoints point, ArrayList<TimeSchedule> timeSchedule, String[] title) {
        // The schedule layout is inflated without a parent because the dialog hosts it as its
        // custom view.
        View view = getLayoutInflater(null).inflate(R.layout.fragment_time_schedule, null);
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .customView(view, false)
                .a(true)
                .b(true)
                .show();
        // The list and the close button are looked up on the dialog after show(), since they live
        // inside the custom view that is now attached to it.
        timeScheduleList = (RecyclerView) dialog.findViewById(R.id.recyclerView_time_schedule);
        dialog.findViewById(R.id.imageview_time_schedule_toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        timeScheduleList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the schedule rows and the title strings that the presenter
        // supplied.
        timeScheduleList.setAdapter(new TimeScheduleAdapter(timeSchedule, title));
    }

    @Override
    public void showMessageDialog(String message) {
        // Builds a simple message dialog whose only button dismisses it, and the presenter is not
        // told when the dialog closes.
        new MaterialDialog.Builder(getActivity())
                .b(true)
                .a(true)
                .c("بستن")
                .b(message)
                .a(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void showEmptyMessage() {
        // The message is only ever shown here, and nothing in this fragment hides it again.
        tvMessage.setVisibility(View.VISIBLE);
    }
}
