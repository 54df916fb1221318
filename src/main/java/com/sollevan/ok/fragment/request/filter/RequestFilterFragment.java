/*
 * Lets the user build a request filter: date range, request and answer type, body text, code and a
 * joint venture. The fragment is a passive view for a RequestFilterPresenterImpl. Taps are passed
 * to the presenter, and the presenter calls back into the show and set methods to fill spinners,
 * open the date picker or the joint-venture dialog, and write field text. The getters read the
 * current input back. The joint-venture dialog's list and progress bar are kept in fields, so
 * later presenter results refresh the dialog that is already open. ButterKnife binds the views in
 * onCreateView, and onDestroyView releases them.
 */
package com.sollevan.ok.fragment.request.filter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.adapter.JointVentureAdapter;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.constants.DiamondConstants;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.fragment.request.filter.RequestFilterContract.FilterField;
import com.sollevan.ok.fragment.request.filter.RequestFilterContract.RequestFilterPresenter;
import com.sollevan.ok.fragment.request.filter.RequestFilterContract.RequestFilterView;
import com.sollevan.ok.model.agreement.JointVentureSearch;
import com.sollevan.ok.utility.FontManager;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.Calendar;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class RequestFilterFragment  extends BaseFragment implements RequestFilterView {

    @BindView(R.id.button_request_filter_from)
    CustomButton btnFrom;
    @BindView(R.id.button_request_filter_to)
    CustomButton btnTo;
    @BindView(R.id.spinner_request_filter_type)
    AppCompatSpinner spinnerRequestType;
    @BindView(R.id.spinner_request_filter_Answer)
    AppCompatSpinner spinnerAnswerType;
    @BindView(R.id.matrialEditText_request_text)
    MaterialEditText etBodyText;
    @BindView(R.id.matrialEditText_request_filter_code)
    MaterialEditText etCode;
    @BindView(R.id.customButton_fr_request_filter_jv)
    CustomButton btnJVSelctor;
    /**
     * Created anew each time the view is created; see onViewCreated.
     */
    private RequestFilterPresenter presenter;
    /**
     * Stays null until showJointVentures has built a dialog once; updateJointVentures checks for
     * this before use.
     */
    private RecyclerView jointVentureList;
    /**
     * Shared by the dialog's TextWatcher, which shows it, and updateJointVentures, which hides it.
     */
    private MaterialProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.request_filter , container , false);
        // The binding is kept so onDestroyView can clear the bound fields and click listeners.
        unbinder = ButterKnife.bind(RequestFilterFragment.this , view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built after onCreateView has bound the views, so any view method the presenter calls
        // during start finds the bound fields set.
        presenter = new RequestFilterPresenterImpl(this);
        presenter.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance survives configuration changes, but its view does not, so
        // onCreateView and onViewCreated still run again and bind a fresh presenter.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field; the presenter must not call the view's setters after this.
        unbinder.unbind();
    }

    @Override
    public void showRequestTypes(DiamondConstants.RequestType[] requestTypes) {
        // ArrayAdapter shows each enum through its toString, and the array order fixes the spinner
        // positions.
        spinnerRequestType.setAdapter(new ArrayAdapter(getContext(),R.layout.simple_spinner_request_types, requestTypes));
    }

    @Override
    public void showAnswerTypes(DiamondConstants.AnswerType[] answerTypes) {
        // The position of each answer type here is what selectAnswerType computes from its id, so
        // this array must be in id order starting at 1.
        spinnerAnswerType.setAdapter(new ArrayAdapter(getContext(), R.layout.simple_spinner_request_types, answerTypes));
    }

    @OnClick({R.id.button_request_filter_from,
            R.id.button_request_filter_to ,
            R.id.customButton_fr_request_filter_jv ,
            R.id.customTextView_fr_request_filter_clear,
            R.id.imageview_request_filter_toolbar_back,
            R.id.imageview_request_toolbar_btnFilter})
    public void onClick(View view) {
        // One handler serves all six bound views; the id picks the presenter call, and FROM and TO
        // share one presenter entry point, told apart by FilterField.
        switch (view.getId()) {
            case R.id.button_request_filter_from:
                presenter.onFieldClicked(FilterField.FROM);
                break;
            case R.id.button_request_filter_to:
                presenter.onFieldClicked(FilterField.TO);
                break;
            case R.id.imageview_request_toolbar_btnFilter:
                presenter.onFilterClicked();
                break;
            case R.id.imageview_request_filter_toolbar_back:
                presenter.onBackClicked();
                break;
            case R.id.customButton_fr_request_filter_jv:
                presenter.onJointVentureClicked();
                break;
            case R.id.customTextView_fr_request_filter_clear:
                presenter.onClearClicked();
                break;
        }
    }

    @Override
    public void showJointVentures(List<JointVentureSearch> venturMdelList) {
        // A new dialog is built on each call, and the list and progress bar fields are re-pointed
        // at this dialog's views.
        View view = getLayoutInflater(null).inflate(R.layout.dialog_jointventure , null);
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .customView(view , false)
                .a(true)
                .c();
        EditText et = view.findViewById(R.id.edittext_dialog_joint_venture);
        progressBar = view.findViewById(R.id.progress_dialog_joint_venture);
        et.setTypeface(FontManager.getInstance().getTypeface());
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit shows the spinner and sends the whole current query to the presenter;
                // the spinner is hidden again only in updateJointVentures.
                progressBar.setVisibility(View.VISIBLE);
                presenter.onJointVentureQueryChanged(s);
            }
        });
        jointVentureList = view.findViewById(R.id.recyclerview_dialog_joint_venture);
        jointVentureList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter replaces the list that the presenter later supplies through
        // updateJointVentures.
        JointVentureAdapter adapter = new JointVentureAdapter(venturMdelList, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's tag must hold its JointVentureSearch, so the adapter has to set it.
                // The dialog is dismissed before the presenter hears of the choice.
                JointVentureSearch jointVentureSearch = (JointVentureSearch) view.getTag();
                dialog.dismiss();
                presenter.onJointVentureSelected(jointVentureSearch);
            }
        });
        jointVentureList.setAdapter(adapter);
    }

    @Override
    public void updateJointVentures(List<JointVentureSearch> venturMdelList) {
        // Both fields are null before the first dialog exists, so results that arrive earlier are
        // dropped.
        if (jointVentureList != null && progressBar != null) {
            progressBar.setVisibility(View.GONE);
            ((JointVentureAdapter)jointVentureList.getAdapter()).setJointVentures(venturMdelList);
        }
    }

    @Override
    public void setJointVentureName(String name) {
        btnJVSelctor.setText(name);
    }

    @Override
    public void showDatePicker(final FilterField field, Calendar selectedDate) {
        // Opens the date picker preset to selectedDate; the listener captures field, so the
        // presenter learns whether FROM or TO was set.
        new com.alirezaafkar.sundatepicker.a_2.a_3()
                .a(1)
                .a(true)
                .b(1396)
                .c(true)
                .a(selectedDate)
                .a(new com.alirezaafkar.sundatepicker.c.b_2() {
                    @Override
                    public void a(int id, Calendar selectedCalendar, int day, int month, int year) {
                        // Only the Calendar and the field are passed on; the separate day, month
                        // and year values are not used.
                        presenter.onDateSelected(selectedCalendar , field);
                    }
                })
                .a(getActivity().e(), "");
    }

    @Override
    public void setFieldText(String text, FilterField field) {
        // FROM and TO also switch their text to the navy-blue colour; ETCODE and DESCRIPTION only
        // set text. Any other FilterField value changes nothing.
        switch (field) {
            case FROM:
                btnFrom.setText(text);
                btnFrom.setTextColor(MasterApplication.getInstance().getColorById(R.color.button_navy_blue));
                break;
            case TO:
                btnTo.setText(text);
                btnTo.setTextColor(MasterApplication.getInstance().getColorById(R.color.button_navy_blue));
                break;

            case ETCODE:
                etCode.setText(text);
                break;

            case DESCRIPTION:
                etBodyText.setText(text);
                break;

        }
    }

    @Override
    public String getSearchName() {
        return "";
    }

    @Override
    public String getBodyText() {
        return etBodyText.getText().toString();
    }

    @Override
    public DiamondConstants.AnswerType getSelectedAnswerType() {
        return (DiamondConstants.AnswerType) spinnerAnswerType.getSelectedItem();
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void selectAnswerType(final DiamondConstants.AnswerType answerType) {
        // Posting to the main looper runs the selection on the UI thread, after the work already
        // queued there, such as setting the spinner adapter.
        Handler mainHandler = new Handler(Looper.getMainLooper());

        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                // answer type ids start at 1, spinner positions at 0
                spinnerAnswerType.setSelection(answerType.getId()-1);
            }
        };
        mainHandler.post(myRunnable);
    }

    @Override
    public String getCodeText() {
        return etCode.getText().toString();
    }

}
