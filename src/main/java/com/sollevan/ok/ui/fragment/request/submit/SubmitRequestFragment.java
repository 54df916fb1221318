/*
 * View of a request submission form run by a presenter. It finds its views in onCreateView,
 * forwards every click and spinner selection to the presenter, and answers the presenter's calls
 * by reading the form, showing dialogs or starting the camera and gallery. Images come back
 * through onActivityResult: a camera result goes on as a bitmap to be resized, a gallery result as
 * a file path. The joint venture search dialog's list and progress bar stay in fields, so later
 * search results can refresh them. A submitted request is announced to other screens on the
 * default EventBus.
 */
package com.sollevan.ok.ui.fragment.request.submit;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;
import com.sollevan.ok.domain.entities.eventbus.EventBusSubmitRequest;
import com.sollevan.ok.domain.entities.webapiresponse.caseManagement.CaseSubTypesListResponse;
import com.sollevan.ok.domain.entities.webapiresponse.caseManagement.CaseTypesListResponse;
import com.sollevan.ok.ui.adapter.JointVentureSearchAdapter;
import com.sollevan.ok.utility.FilePathUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import static android.app.Activity.RESULT_OK;

/**
 * Form for a new request: type and subtype, account, title, text and one image. The presenter
 * checks and sends it.
 */
public class SubmitRequestFragment extends CustomMasterFragment<SubmitRequestContract.SubmitRequestPresenterContract>
        implements SubmitRequestContract.SubmitRequestViewContract {

    /**
     * Argument key for the initial request type; newInstance writes it and onViewCreated reads it.
     */
    private static final String TYPE = "type";
    /**
     * Request codes that tell onActivityResult which intent answered; they must stay distinct.
     */
    private static final int GALLERY_REQUEST = 102, CAMERA_REQUEST = 101;

    private Spinner spinnerType;
    private Spinner spinnerSubType;
    private EditText etTitle;
    private EditText etDescription;
    private TextView btnWelriTia;
    private TextView tvFileName;
    private TextView tvMaxSize;
    private ImageView ivRequestImage;
    private ImageView ivRemoveFile;

    /**
     * Set only once showWelriTiaChoosingDialog has run, and still pointing at the last dialog's
     * views after it closes.
     */
    private RecyclerView rvWelriTiaList;
    private View progressBarJointVentureList;

    public static SubmitRequestFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        SubmitRequestFragment fragment = new SubmitRequestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SubmitRequestContract.SubmitRequestPresenterContract getPresenterInstance() {
        // Returns a new SubmitRequestPresenter bound to this view on every call.
        return new SubmitRequestPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_submit_request, container, false);
        spinnerType = view.findViewById(R.id.fragment_submit_request_type);
        spinnerSubType = view.findViewById(R.id.fragment_submit_request_sub_type);
        etTitle = view.findViewById(R.id.fragment_submit_request_title);
        etDescription = view.findViewById(R.id.fragment_submit_request_description);
        btnWelriTia = view.findViewById(R.id.fragment_submit_request_jv);
        tvFileName = view.findViewById(R.id.fragment_submit_request_file_name);
        tvMaxSize = view.findViewById(R.id.fragment_submit_request_max_size);
        ivRequestImage = view.findViewById(R.id.fragment_submit_request_image);
        ivRemoveFile = view.findViewById(R.id.fragment_submit_request_remove_file);

        // Each button only notifies the presenter, which decides what the view does next.
        view.findViewById(R.id.fragment_submit_request_back).setOnClickListener(v -> getPresenter().buttonToolbarBackPressed());
        view.findViewById(R.id.fragment_submit_request_send).setOnClickListener(v -> getPresenter().buttonSubmitRequestClicked());
        view.findViewById(R.id.fragment_submit_request_attach).setOnClickListener(v -> getPresenter().buttonSendFileClicked());
        ivRemoveFile.setOnClickListener(v -> getPresenter().buttonDeleteFileClicked());
        btnWelriTia.setOnClickListener(v -> getPresenter().onClickButtonWelriTia());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // The type reaches the presenter before viewCreated runs, so it is already known then.
            getPresenter().setTypeFromIntent(getArguments().getInt(TYPE));
        }
        // The remove icon and thumbnail start hidden, before the presenter's first call.
        showRemoveIconAndThumbnail(false);
        getPresenter().viewCreated();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing comes back on cancel.
        if (null != data && RESULT_OK == resultCode) {
            if (requestCode == CAMERA_REQUEST) {
                // Without an output URI the camera returns only a small bitmap, which gets a name
                // of its own.
                Bitmap bm = (Bitmap) data.getExtras().get("data");
                // The same name goes to the presenter and to the label, so getFileName reads back
                // what the presenter holds.
                getPresenter().fileName("camera.jpg");
                setFileName("camera.jpg");
                // A camera bitmap goes straight to resizing, with no size dialog, using the
                // extension that matches its name.
                getPresenter().onClickDialogResizeImage(bm, "jpg");
            } else if (requestCode == GALLERY_REQUEST) {
                // The returned URI is turned into a path string by FilePathUtils before the
                // presenter gets it.
                getPresenter().setFileRealUrl(FilePathUtils.getFilePath(getContext(), data.getData()));
            }
        }
    }

    @Override
    public int getChosenRequestType() {
        // A position, not an item, so it matches the index the presenter gives
        // selectTypeFromSpinner.
        return spinnerType.getSelectedItemPosition();
    }

    @Override
    public Object getChosenRequestSubType() {
        // Typed as Object because the spinner's items are CaseSubTypesListResponse.DataBean; null
        // when the subtype list is empty.
        return spinnerSubType.getSelectedItem();
    }

    @Override
    public String getDescription() {
        return etDescription.getText().toString();
    }

    @Override
    public boolean checkAndRequestPermissions() {
        // Collects only the permissions not yet granted, so the system prompt asks for just those.
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            // The user's answer comes later through the activity's permission callback with
            // request code 100, so this call returns false without waiting.
            ActivityCompat.requestPermissions(getActivity(), listPermissionsNeeded.toArray(new String[0]), 100);
            return false;
        }
        // Reached only when both storage reading and camera are already granted.
        return true;
    }

    @Override
    public void showRemoveIconAndThumbnail(boolean showOrNot) {
        setViewVisibility(ivRemoveFile, showOrNot);
        setViewVisibility(ivRequestImage, showOrNot);
    }

    @Override
    public void onClickSendFile() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, GALLERY_REQUEST);
    }

    @Override
    public void selectTypeFromSpinner(int type) {
        spinnerType.setSelection(type);
    }

    @Override
    public void showChosenDialogImage() {
        // Inflated with no parent because the dialog supplies its own container for the custom
        // view.
        View view = getLayoutInflater().inflate(R.layout.take_image_chooser, null);
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .autoDismiss(true)
                .cancelable(true)
                .customView(view, false)
                .show();
        view.findViewById(R.id.take_image_chooser_camera).setOnClickListener(v -> {
            // The chooser is dismissed before the presenter starts the camera or gallery.
            dialog.dismiss();
            getPresenter().onClickCamera();
        });
        view.findViewById(R.id.take_image_chooser_gallery).setOnClickListener(v -> {
            dialog.dismiss();
            getPresenter().onClickGallery();
        });
    }

    @Override
    public void showCamera() {
        // No output URI is added, so the result carries only the small bitmap that
        // onActivityResult reads from the data extra.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
    }

    @Override
    public void showDialogResizeImage(Bitmap realBitmap, String extension, int maxSize) {
        // String.format puts maxSize in place of %s in the fixed text, so 2 appears as "2". Resize
        // sends the same bitmap and extension back to the presenter, while the other button asks
        // the presenter for another image.
        new MaterialDialog.Builder(getContext())
                .title(getStringFromResource(R.string.system_message))
                .content(String.format("حجم عکس انتخاب شد بیشتر از %s مگابایت میباشد.آیا مایل به کاهش حجم عکس میباشید؟", maxSize))
                .positiveText(getStringFromResource(R.string.resize))
                .negativeText(getStringFromResource(R.string.pick_another_image))
                .titleGravity(GravityEnum.END)
                .contentGravity(GravityEnum.END)
                .onPositive((dialog, which) -> getPresenter().onClickDialogResizeImage(realBitmap, extension))
                .onNegative((dialog, which) -> getPresenter().onClickChosenAnotherImage())
                .show();
    }

    @Override
    public void showWelriTiaChoosingDialog(List<JointVentureSearch> data) {
        View v1 = getLayoutInflater().inflate(R.layout.dialog_jointventure, null);
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .customView(v1, false)
                .cancelable(true)
                .show();

        EditText etJVDialog = v1.findViewById(R.id.edittext_dialog_joint_venture);
        // Kept in a field so setVisibilityProgressBarDialog can change it while results are
        // loading.
        progressBarJointVentureList = v1.findViewById(R.id.progress_dialog_joint_venture);
        etJVDialog.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shown on every change and left visible until setVisibilityProgressBarDialog
                // changes it.
                progressBarJointVentureList.setVisibility(View.VISIBLE);
                // Every change, including deleting down to an empty string, starts a search with
                // the field's full current text.
                getPresenter().JointVentureChoosingTextChanged(s.toString());
            }
        });

        // Stored so resetJointVentureAdapter can refresh the list while the dialog is open.
        rvWelriTiaList = v1.findViewById(R.id.recyclerview_dialog_joint_venture);
        rvWelriTiaList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvWelriTiaList.setAdapter(new JointVentureSearchAdapter(data, view -> {
            // The adapter keeps the JointVentureSearch of each row in its tag.
            dialog.dismiss();
            getPresenter().userChooseJointVenture((JointVentureSearch) view.getTag());
        }));
    }

    /**
     * Refreshes the open dialog's list in place; the cast holds because showWelriTiaChoosingDialog
     * always installs a JointVentureSearchAdapter.
     */
    @Override
    public void resetJointVentureAdapter(List<JointVentureSearch> data) {
        // Results of the first search can arrive before the dialog has been built.
        if (rvWelriTiaList == null)
            return;
        ((JointVentureSearchAdapter) rvWelriTiaList.getAdapter()).renewList(data);
    }

    @Override
    public void setVisibilityProgressBarDialog(int progressVisibility) {
        // Null until the dialog has been built once, so earlier calls do nothing.
        if (progressBarJointVentureList != null)
            progressBarJointVentureList.setVisibility(progressVisibility);
    }

    @Override
    public void setTextMaxSize(int maxFileSize) {
        // Example: 500 shows the max_file_size text, a space, then "500 KB".
        tvMaxSize.setText(getStringFromResource(R.string.max_file_size) + " " + maxFileSize + " KB");
    }

    @Override
    public void initTypeSpinner(List<CaseTypesListResponse.DataBean> types) {
        // ArrayAdapter labels each row with the DataBean's toString.
        spinnerType.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, types));
        // Spinner also reports its first selection after layout, so the presenter hears about the
        // first type without a user action.
        spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The listener closes over types, so positions map to the list given in this call
                // even after a later one.
                getPresenter().onTypeChanged(types.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void sendSubmitRequestBroadcast(EventBusSubmitRequest eventBusSubmitRequest) {
        EventBus.getDefault().post(eventBusSubmitRequest);
    }

    @Override
    public void setFileName(String fileName) {
        // The label also serves as storage: getFileName reads this text back.
        tvFileName.setText(fileName);
    }

    @Override
    public void initIvRequestImage(Bitmap requestImage) {
        // The presenter also calls this from its resize task, off the main thread.
        ivRequestImage.post(() -> ivRequestImage.setImageBitmap(requestImage));
    }

    @Override
    public void setBtnWelriTia(String returnData) {
        btnWelriTia.setText(returnData);
    }

    @Override
    public void initSubTypeSpinner(List<CaseSubTypesListResponse.DataBean> data) {
        // A new adapter replaces the old subtype list, and the selection then starts at its first
        // item.
        spinnerSubType.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, data));
    }

    @Override
    public String getFileName() {
        return tvFileName.getText().toString();
    }

    @Override
    public String getIssueTitle() {
        return etTitle.getText().toString();
    }
}
