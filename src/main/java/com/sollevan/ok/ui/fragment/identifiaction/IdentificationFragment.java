/*
 * Shows the logged-in user's identification card: name, mobile, a code, and one payload drawn both
 * as a QR code and as a Code 128 barcode. ButterKnife fills the view fields in onCreateView and
 * nulls them in onDestroyView, so several view methods check their field for null before using it.
 * onViewCreated hands control to the presenter, which calls back into the setters, showCode and
 * generateQrCode as data arrives. The retry and refresh buttons and the forced-logout dialog send
 * user actions back to the presenter.
 */
package com.sollevan.ok.ui.fragment.identifiaction;

import com.google.zxing.oned.Code128Writer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.ui.activity.login.LoginActivity;
import com.sollevan.ok.utility.BoundedSet;
import com.sollevan.ok.utility.FontManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

public class IdentificationFragment extends CustomMasterFragment<IdentificationContract.IdentificationPresenter> implements IdentificationContract.IdentificationView
{
    /**
     * Reassigned on every onCreateView so onDestroyView can clear the fields bound for that view.
     */
    private Unbinder mUnbinder;

    @BindView(R.id.textview_news_toolbar_title)
    CustomTextView tvToolbarTitle;
    @BindView(R.id.button_identifiaction_try_again_error)
    CustomTextView tvErrorRetry;

    @BindView(R.id.view_identifiaction_connection_error)
    View retryView;

    @BindView(R.id.customTextView_fr_identifiaction_code)
    CustomTextView tvCode; // user code

    @BindView(R.id.tv_mobile)
    CustomTextView tvMobile;
    @BindView(R.id.tv_fullname)
    CustomTextView tvFullName;

    @BindView(R.id.imageView_fr_identifiaction_qrcod)
    ImageView ivQrCode;
    @BindView(R.id.imageView_fr_identifiaction_barcode)
    ImageView ivBarCode;

    /**
     * Attaches an empty argument Bundle; nothing in this class reads it.
     */
    public static IdentificationFragment newInstance()
    {
        Bundle args = new Bundle();
        IdentificationFragment fragment = new IdentificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public IdentificationContract.IdentificationPresenter getPresenterInstance()
    {
        // Each call builds a new presenter with this fragment as its view.
        return new IdentificationPresenterImpl(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_identifiaction, container, false);
        // Fills the bound fields and wires both click targets to onClick.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The presenter starts only after binding, because its callbacks write to the bound
        // fields.
        getPresenter().viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, but its views do not, so each recreated
        // view is rebound and viewCreated runs again, re-sending the server requests.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Nulls the bound fields and click listeners; a second unbind on the same binding throws,
        // so each unbind must pair with one bind.
        mUnbinder.unbind();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showCode(String customerIdentificationCode)
    {
        // tvCode is null once the view is destroyed, and a server response can still arrive after
        // that.
        if (tvCode != null)
        {
            tvCode.setText(getStringFromResource(R.string.identification_code) + " " + customerIdentificationCode);
            // This is what undoes the INVISIBLE set when the retry view is shown.
            tvCode.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onBackPressed()
    {
        return super.onBackPressed();
    }

    @Override
    public void generateQrCode(String customerIdentificationCode, String primaryMobile, String contactId)
    {
        // getContext is null once the fragment is detached, so the method returns before any work.
        if (getContext() == null) return;


        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        android.graphics.Point point = new android.graphics.Point();
        display.getSize(point);
        final int width = point.x;
        final int height = point.y;
        int smallerDimension = width < height ? width : height;
        // On a 1080 x 1920 screen the smaller side is 1080, so the barcode is 810 px wide, while
        // the QR code below gets 1080 / 2 = 540.
        smallerDimension = smallerDimension * 3 / 4;

        // String.split drops trailing empty parts, so "a-b-c-d-" gives four parts and neither code
        // is drawn; for "a-b-c-d-e" the payload is "e--" plus the code.
        String[] ids = contactId.split("-");
        if (ids.length == 5)
        {
            BoundedSet qrCodeBoundedSet = new BoundedSet(ids[4] + "--" + customerIdentificationCode, null, "TEXT_TYPE", BarcodeFormat.QR_CODE.toString(), (width < height ? width : height) / 2);
            // Each code has its own try, so a failed QR code still lets the barcode render.
            try
            {
                Bitmap bitmap = qrCodeBoundedSet.encodeAsBitmap();
                ivQrCode.setImageBitmap(bitmap);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            try
            {
                BitMatrix bitMatrix;
                bitMatrix = new Code128Writer().encode(ids[4] + "--" + customerIdentificationCode, BarcodeFormat.CODE_128, smallerDimension, 100, null);

                // RGB_565 stores no alpha, which a black-and-white barcode does not need.
                Bitmap bmp = Bitmap.createBitmap(smallerDimension, 100, Bitmap.Config.RGB_565);
                // Reads each cell of the smallerDimension x 100 matrix, painting set cells black
                // and the rest white.
                for (int i = 0; i < smallerDimension; i++)
                {
                    for (int j = 0; j < 100; j++)
                    {
                        bmp.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                    }
                }
                ivBarCode.setImageBitmap(bmp);
                // dismissLoadingDialog is called only on this path, after the barcode image is
                // set.
                dismissLoadingDialog();

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void setToolbarTitle(String userCode)
    {
        // viewCreated passes the card_identification string here.
        tvToolbarTitle.setText(userCode);
    }

    @Override
    public void setTextMobile(String primaryMobile)
    {
        if (tvMobile != null)
            tvMobile.setText(primaryMobile);
    }

    @Override
    public void setTextFullName(String fullname)
    {
        tvFullName.setText(fullname);
    }

    @Override
    public void changeRetryViewVisibility(int visibility, String message)
    {
        if (this.retryView != null)
        {
            this.retryView.setVisibility(visibility);
            // Only VISIBLE animates the view, sets the message and hides the code. INVISIBLE keeps
            // the code's space. For GONE the message is ignored and tvCode stays hidden until
            // showCode runs.
            if (visibility == View.VISIBLE)
            {
                YoYo.with(Techniques.FadeInDown).playOn(retryView);
                tvErrorRetry.setText(message);
                tvCode.setVisibility(View.INVISIBLE);
            }
        }
    }

    @OnClick({R.id.button_identifiaction_try_again, R.id.fragment_identification_refresh})
    public void onClick(View view)
    {
        // Retry goes through buttonRetryClick, which hides the retry view before re-sending;
        // refresh re-sends without touching it.
        switch (view.getId())
        {
            case R.id.button_identifiaction_try_again:
                getPresenter().buttonRetryClick();
                break;
            case R.id.fragment_identification_refresh:
                getPresenter().getDataFromServer();
                break;
        }
    }


    @Override
    public void logoutUser()
    {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        // NEW_TASK starts the login screen outside this activity's stack, and finishing the host
        // keeps the user from returning to the card with Back.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void showLogoutForceDialog(String message)
    {
        // With autoDismiss and cancelable off, the dialog closes neither on Back nor on an outside
        // touch, and confirming does not close it either; it goes away when logoutUser finishes
        // the activity.
        new MaterialDialog.Builder(getActivity())
                .autoDismiss(false)
                .cancelable(false)
                .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans())
                .content(message)
                .title(getStringFromResource(R.string.bug))
                .positiveText(getStringFromResource(R.string.confirm))
                .onPositive(new MaterialDialog.SingleButtonCallback()
                {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which)
                    {
                        // The session is already cleared when the dialog opens, so confirming only
                        // moves to the login screen.
                        getPresenter().logoutUser();
                    }
                }).show();
    }
}
