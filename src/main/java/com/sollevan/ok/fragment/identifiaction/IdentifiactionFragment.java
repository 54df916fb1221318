/*
 * Shows the user's identification screen: a labelled code, the mobile number, the full name, and a
 * QR code plus a Code 128 barcode built from part of the birthday string and the uid. onCreateView
 * inflates and binds the layout, and onViewCreated creates an IdentifiactionPresenterImpl and has
 * it load data. The presenter then fills the screen through the show methods, setTitle and
 * setErrorState. The confirm button of the error dialog reports to
 * presenter.onErrorDialogConfirmed, and openLoginScreen starts LoginActivity in a new task and
 * finishes the current activity. Views are released in onDestroyView.
 */
package com.sollevan.ok.fragment.identifiaction;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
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
import com.sollevan.ok.activity.login.LoginActivity;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.QrCodeEncoder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

public class IdentifiactionFragment extends BaseFragment implements
        IdentifiactionContract.IdentifiactionView {


    @BindView(R.id.customTextView_fr_identifiaction_code)
    CustomTextView tvCode;
    @BindView(R.id.imageView_fr_identifiaction_qrcod)
    ImageView ivQrcode;
    @BindView(R.id.imageView_fr_identifiaction_barcode)
    ImageView ivBarCode;
    @BindView(R.id.textview_news_toolbar_title)
    CustomTextView tvToolbarTitle;
    @BindView(R.id.button_identifiaction_try_again_error)
    CustomTextView tvErrorRetry;
    @BindView(R.id.view_identifiaction_connection_error)
    View retryView;
    @BindView(R.id.tv_mobile)
    CustomTextView tvMobile;
    @BindView(R.id.tv_fullname)
    CustomTextView tvFullname;

    private Unbinder unbinder;

    private IdentifiactionContract.IdentifiactionPresenter presenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root_view = (View) inflater.inflate(R.layout.fragment_identifiaction, container, false);
        // Binding happens here rather than in onViewCreated, so the fields are already set when
        // the presenter is created there and starts loading.
        unbinder = ButterKnife.bind(this, root_view);


        return root_view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter = new IdentifiactionPresenterImpl(this);
        presenter.loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes; each recreated view gets a new presenter that
        // loads the data again.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showCode(String code) {
        // A fixed label is put before the code, and the code view is made visible again because
        // setErrorState hides it.
        tvCode.setText("کد شناسایی شما : " + code);
        tvCode.setVisibility(View.VISIBLE);
    }

    @Override
    public void showQrAndBarcode(String uid, String status, String birthday) {
        Display display = ((WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width;
        int height;
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;
        // The QR size and the barcode width are three quarters of the shorter screen side. For
        // example, a 1080 x 1920 display gives 1080 * 3 / 4 = 810 pixels, and integer division
        // rounds any remainder down.
        int smallerDimension = width < height ? width : height;
        smallerDimension = smallerDimension * 3 / 4;
        height = height * 3 / 4;
        int widthbarcode = smallerDimension;

        // Nothing is drawn unless splitting on '-' gives exactly five parts; String.split drops
        // trailing empty parts, so a string that ends in '-' gives fewer. The fifth part joined to
        // the uid with "--" is the content of both codes, e.g. parts a,b,c,d,e and uid 7 encode
        // "e--7".
        String s[] = birthday.split("-");
        if (s.length == 5) {
            QrCodeEncoder qrCodeEncoder = new QrCodeEncoder(s[4] + "--" + uid,
                    null, "TEXT_TYPE", BarcodeFormat.QR_CODE.toString(), smallerDimension);
            // The QR code and the barcode each have their own try block, so a failed QR encode
            // still lets the barcode be drawn.
            try {
                Bitmap bitmap = qrCodeEncoder.encodeAsBitmap();
                ivQrcode.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The barcode is 150 pixels high and widthbarcode wide; the matrix is copied pixel
                // by pixel into an RGB_565 bitmap, with set bits black and the others white.
                BitMatrix bitMatrix = new Code128Writer().encode(s[4] + "--" + uid,
                        BarcodeFormat.CODE_128, widthbarcode, 150, null);
                Bitmap bitmap = Bitmap.createBitmap(widthbarcode, 150, Bitmap.Config.RGB_565);
                for (int i = 0; i < widthbarcode; i++) {
                    for (int j = 0; j < 150; j++) {
                        bitmap.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                    }
                }

                ivBarCode.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setTitle(String title) {
        tvToolbarTitle.setText(title);
    }

    @Override
    public void showMobile(String mobile) {
        tvMobile.setText(mobile);
    }

    @Override
    public void showFullname(String fullname) {
        tvFullname.setText(fullname);
    }

    @Override
    public void setErrorState(int visibility, String message) {
        // A null retryView means the view was unbound. Showing the error also hides the code text,
        // and hiding the error leaves the code hidden until showCode runs again.
        if (retryView != null) {
            retryView.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                YoYo.with(Techniques.FadeInDown).playOn(retryView);
                tvErrorRetry.setText(message);
                tvCode.setVisibility(View.INVISIBLE);
            }
        }
    }


    @OnClick({R.id.imageview_login_toolbar_drawer, R.id.button_identifiaction_try_again})
    public void onClick(View view) {
        switch (view.getId()) {
            // The drawer button is reported to the inherited drawerListener; the retry button goes
            // to the presenter.
            case R.id.imageview_login_toolbar_drawer:
                drawerListener.onDrawerButtonClicked();
                break;
            case R.id.button_identifiaction_try_again:
                presenter.retry();
                break;
        }
    }

    @Override
    public void openLoginScreen() {
        // Starts login in a new task and finishes the hosting activity, so back does not return to
        // this screen.
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void showErrorDialog(String message) {
        // The confirm callback passed in this chain forwards to presenter.onErrorDialogConfirmed,
        // which decides what happens after the user acknowledges the message.
        new MaterialDialog.Builder(getActivity())
                .b(false)
                .a(false)
                .a(FontManager.getInstance().getTypeface(), FontManager.getInstance().getTypeface())
                .b(message)
                .a("اشکال")
                .c("تایید")
                .a(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        presenter.onErrorDialogConfirmed();
                    }
                })
                .c();
    }
}
