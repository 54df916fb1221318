/*
 * Presents a survey question whose answer is a file, picked through a content chooser or, when the
 * allowed extensions include both png and jpg, taken with the camera. A picked document is held as
 * a File in mFile. A camera photo is scaled on a background task, written as a JPEG under external
 * storage and held the same way. An answer restored from AnswerManager is held as bytes in bFile,
 * with its name in fileName. Before submission isOkToSubmit reads mFile into bFile and checks the
 * required and size rules, and getAnswer packs the bytes and name into a SurveyAnswer; every view
 * step reads mQuestion, so arguments must be set through newInstance first.
 */
package me.torririo.easysurvey.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import me.torririo.easysurvey.AnswerManager;
import me.torririo.easysurvey.R;
import me.torririo.easysurvey.SurveyCore;
import me.torririo.easysurvey.model.SurveyAnswer;
import me.torririo.easysurvey.model.SurveyOption;
import me.torririo.easysurvey.question.EasySurveyFileQuestion;
import me.torririo.easysurvey.utils.FileUtils;
import com.sollevan.ok.utility.PermissionUtils2;
import com.sollevan.ok.utility.FilePathUtils;
import me.torririo.easysurvey.view.EasySurveyFileOption;
import me.torririo.easysurvey.view.SurveyEditTextOption;

public class EasySurveyFileFragment extends SurveyMasterFragment {


    /**
     * Request codes that let onActivityResult tell a camera capture apart from a content pick,
     * which shares GALLERY_REQUEST for documents and images alike.
     */
    private static final int CAMERA_REQUEST = 101;
    private static final int GALLERY_REQUEST = 102;

    private EasySurveyFileQuestion mQuestion;
    private TextView tv_fileName;
    /**
     * Holds the name of a restored answer; it is reset to null on every new pick so getAnswer
     * falls back to mFile.getName().
     */
    private String fileName;
    private File mFile;
    /**
     * Cached answer bytes, filled from a stored answer in loadData or lazily from mFile in
     * isOkToSubmit, and reset to null on each new pick so stale bytes are not submitted.
     */
    private byte[] bFile;

    /**
     * @param question      EasySurveyQuestion
     * @param option        SurveyOption
     * @param totalQuestion Total Number Of Questions
     * @param index         Question Index
     * @return EasySurveyFileFragment
     */
    public static EasySurveyFileFragment newInstance(EasySurveyFileQuestion question, SurveyOption option, int totalQuestion, int index) {
        // The keys written here must match the ones setArguments reads back into mQuestion,
        // mSurveyOption and the index fields.
        Bundle args = new Bundle();
        args.putParcelable("SurveyQuestion", question);
        args.putParcelable("SurveyOption", option);
        args.putInt("SurveyTotalQuestions", totalQuestion);
        args.putInt("SurveyQuestionIndex", index);
        EasySurveyFileFragment fragment = new EasySurveyFileFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        // A question with a custom view supplies its own layout, and onViewCreated looks up its
        // views by id in whichever layout is returned here.
        if (SurveyCore.hasCustomView(mQuestion.getCustomOption())) {
            return mQuestion.getCustomOption().getCustomLayout();
        }
        return R.layout.fragment_easy_survey_file;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //Is Required Text View
        TextView textViewIsRequired = view.findViewById(R.id.textView_IsRequired);
        // Any non-null required rule shows the marker; the rule's error text is used only when
        // validation fails.
        if (mQuestion.getIsRequired() != null) {
            textViewIsRequired.setVisibility(View.VISIBLE);
        } else {
            textViewIsRequired.setVisibility(View.GONE);
        }
        //Set Title
        initTitle(view, mQuestion.getTitle());
        //Call For Init & Override View Text & Options
        TextView tv_desc = initDescription(view);
        // initErrorTv and setButtonOption find views through getView(), so they can only run here,
        // after the view exists.
        initErrorTv();
        init(view);
        initFontFace(tv_desc);
        //Set Visibility Of Question Index
        hideOrShowTopQuestionIndexTitle();
        setButtonOption(mQuestion.getFileOption());
        // Runs last so a stored answer's file name replaces the size hint that initErrorTv wrote.
        loadData();
    }

    private void init(View view) {
        AppCompatButton button = view.findViewById(R.id.button_survey_file);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChosenDialogImage();
            }
        });
    }

    private void loadData() {
        // Restores a previous answer for this index into bFile and fileName without touching
        // mFile, so getAnswer and isOkToSubmit use the stored bytes directly.
        if (AnswerManager.getInstance().isValidKey(mQuestionIndex)) {
            try {

                fileName = AnswerManager.getInstance().getAnswer(mQuestionIndex).getFileName();
                bFile = AnswerManager.getInstance().getAnswer(mQuestionIndex).getFile();

                this.setTextViewFileName(fileName, Color.BLUE);

            } catch (Exception err) {
                // A failure while reading the stored answer is only logged, and the hint text
                // stays on screen.
                err.printStackTrace();
            }
        }
    }

    private void initFontFace(TextView textView) {
        // getFont() is trimmed without a null check, so a custom option must supply a non-null
        // font string; an empty or blank one keeps the default typeface.
        if (!mQuestion.getCustomOption().getFont().trim().equals("")) {
            textView.setTypeface(Typeface.createFromAsset(getResources().getAssets(), mQuestion.getCustomOption().getFont()));
        }
    }

    private void initErrorTv() {
        tv_fileName = getView().findViewById(R.id.textview_fr_survy_filename);

        // A file already picked takes priority; otherwise, with a max size rule, a red hint shows
        // getMaxLength() divided by 1024 in integer division, e.g. 5120 gives 5, then the allowed
        // extensions with dots removed, e.g. ".pdf" becomes "pdf".
        if (tv_fileName != null && mFile != null)
            this.setTextViewFileName(mFile.getName(), Color.BLUE);
        else if (mQuestion.getMaxSizeInKb() != null)
            this.setTextViewFileName("حداکثر حجم فایل ارسالی " + (mQuestion.getMaxSizeInKb().getMaxLength() / 1024L) + " مگابایت میباشد. (" + mQuestion.getFileExtension().replace(".", "") + ")", Color.RED);

    }

    private TextView initDescription(View view) {
        TextView tvDesc = view.findViewById(R.id.textView_survey_description);
        // A null or blank description hides the view entirely instead of leaving an empty line.
        if (mQuestion.getDescription() != null && !mQuestion.getDescription().trim().equals("")) {
            tvDesc.setText(mQuestion.getDescription());
        } else {
            tvDesc.setVisibility(View.GONE);
        }
        return tvDesc;
    }

    private void setTextViewFileName(String fileName, int color) {
        // When the layout has no textview_fr_survy_filename, tv_fileName is null and every status
        // update becomes a no-op.
        if (tv_fileName != null) {
            tv_fileName.setText(fileName);
            tv_fileName.setTextColor(color);
        }
    }

    private void callForFileIntent() {
        try {

            // Without storage permission only the permission request is made and no chooser opens,
            // so the user has to tap again after granting.
            if (PermissionUtils2.haveStoragePermissions(getActivity())) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

                // Checks run in order on the raw extension string, so ".pdf,.png" picks
                // application/pdf; png or jpg alone map to any image type, and anything else to
                // all types.
                if (mQuestion.getFileExtension().contains("pdf")) {
                    intent.setType("application/pdf");
                } else if (mQuestion.getFileExtension().contains("xml")) {
                    intent.setType("text/xml");
                } else if (mQuestion.getFileExtension().contains("png") || mQuestion.getFileExtension().contains("jpg")) {
                    intent.setType("image/*");
                } else {
                    intent.setType("*/*");
                }

                startActivityForResult(intent, GALLERY_REQUEST);
            } else {
                PermissionUtils2.takeStoragePermission(getActivity());
            }

        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "No Activity Find", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null intent ends handling for both request codes, which covers a cancelled pick.
        if (data == null) return;

        String path = "";
        // Without an output location the camera returns a small bitmap in the "data" extra, which
        // is scaled and saved asynchronously as JPEG.
        if (requestCode == CAMERA_REQUEST && Activity.RESULT_OK == resultCode) {

            Bitmap mBitmap = (Bitmap) data.getExtras().get("data");
            onClickDialogResizeImage(mBitmap, "jpg");

        } else if (requestCode == GALLERY_REQUEST && Activity.RESULT_OK == resultCode) {
            File directory;
            String selectedPath = Environment.getExternalStorageDirectory().toString();
            directory = new File(selectedPath + "/req_images");

            try {
                Uri selectedImageUri = data.getData();

                // The path resolver is chosen by SDK level, with one FilePathUtils helper below
                // 15, another for 15 to 18, and a third from 19 up.
                if (Build.VERSION.SDK_INT < 15) {
                    path = FilePathUtils.getRealPathFromURI_BelowAPI11(
                            getContext(), selectedImageUri);
                } else if (Build.VERSION.SDK_INT < 19) {
                    path = FilePathUtils.getRealPathFromURI_API11to18(
                            getContext(), selectedImageUri);
                } else {
                    path = FilePathUtils.getFilePath(
                            getContext(), selectedImageUri);
                }

                // A new pick clears bFile and fileName so validation rereads bytes from this file
                // and the answer carries its own name instead of a restored one.
                mFile = new File(path);
                bFile = null;
                fileName = null;
                this.setTextViewFileName(mFile.getName(), Color.BLUE);


            } catch (Exception err) {
                err.printStackTrace();
                // Any failure resolving the path, including a null path reaching the File
                // constructor, ends in a toast asking for read permissions.
                Toast.makeText(getActivity(), "لطفا مجوز های لازم برای خواندن فایل را به برنامه بدهید.", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void submitButtonClicked() {
        // Validation also fills bFile from mFile as a side effect, so the broadcast answer reuses
        // those bytes.
        Verify verify = isOkToSubmit();
        if (!verify.isValid) {
            Toast.makeText(getActivity(), verify.errorMessage, Toast.LENGTH_LONG).show();
        } else {
            broadcastAnswer(SurveyCore.BroadcastPageType.Question);
        }
    }

    private void setButtonOption(EasySurveyFileOption fileOption) {
        if (fileOption != null) {
            // A gravity of 0 and a null font both leave the button's layout defaults in place.
            AppCompatButton buttonView = getView().findViewById(getButtonViewId());
            if (fileOption.getGravity() != 0) {
                buttonView.setGravity(fileOption.getGravity());
            }

            if (fileOption.getFont() != null) {
                buttonView.setTypeface(Typeface.createFromAsset(getResources().getAssets(), fileOption.getFont()));
            }

        }
    }

    /**
     * Applies the same rule as the button options: a zero gravity and a null font mean keep the
     * default.
     */
    private void setOptionForEachTextInputLayout(TextInputLayout editText, SurveyEditTextOption editTextOption) {
        if (editTextOption.getGravity() != 0) {
            editText.setGravity(editTextOption.getGravity());
        }
        if (editTextOption.getFont() != null) {
            editText.setTypeface(Typeface.createFromAsset(getResources().getAssets(), editTextOption.getFont()));
        }
    }

    /**
     * Each setting is applied only when given, with null hint or font and zero colour or gravity
     * left untouched.
     */
    private void setOptionForEachEditText(EditText editText, SurveyEditTextOption editTextOption) {
        if (editTextOption.getHint() != null) {
            editText.setHint(editTextOption.getHint());
        }
        if (editTextOption.getHintColor() != 0) {
            editText.setHintTextColor(editTextOption.getHintColor());
        }
        if (editTextOption.getGravity() != 0) {
            editText.setGravity(editTextOption.getGravity());
        }
        if (editTextOption.getFont() != null) {
            editText.setTypeface(Typeface.createFromAsset(getResources().getAssets(), editTextOption.getFont()));
        }
    }

    /**
     * setButtonOption looks the button up through this id, while init uses the same id directly.
     */
    public int getButtonViewId() {
        return R.id.button_survey_file;
    }

    @Override
    public int getQuestionIndexTextViewId() {
        return R.id.textView_survey_question_number;
    }

    @Override
    protected SurveyAnswer getAnswer() {
        // Bytes already held win over mFile, and when fileName is null their name comes from
        // mFile; with neither set, the answer carries only the type and question code.
        SurveyAnswer answer = new SurveyAnswer();
        answer.setType(mQuestion.getQuestionType());
        answer.setQuestionCode(mQuestion.getQuestionCode());

        if (bFile != null) {
            answer.setFile(bFile);
            if (fileName != null)
                answer.setFileName(fileName);
            else
                answer.setFileName(mFile.getName());
        } else {
            if (mFile != null) {
                // Reads the file here only when validation has not already cached the bytes.
                answer.setFile(FileUtils.readBytesFromFile(mFile));
                answer.setFileName(mFile.getName());
            }
        }
        return answer;
    }

    @Override
    protected Verify isOkToSubmit() {
        Verify verify = new Verify();
        verify.isValid = true;

        // A required question with nothing chosen fails first, with a fixed message rather than
        // the rule's own error.
        if (mQuestion.getIsRequired() != null &&( bFile == null && mFile == null)) {
            verify.isValid = false;
            verify.errorMessage = "هیچ فایلی انتخاب نشده اشت.";
            return verify;
        }


        // Loads the file bytes once; later calls reuse bFile until a new pick resets it.
        if (mFile != null)
            if (bFile == null)
                bFile = FileUtils.readBytesFromFile(mFile);

        final byte[] bytes = bFile;

        // Reached when reading mFile yields no bytes, and reports the required rule's own error
        // text.
        if (mQuestion.getIsRequired() != null && bFile == null) {
            verify.isValid = false;
            verify.errorMessage = mQuestion.getIsRequired().getError();
            return verify;
        }

        if (bFile != null) {
            // Sizes are compared in whole kilobytes by integer division, so a 2,047-byte file
            // counts as 1 KB: it passes a max of 1 and fails a min of 2. Max is tested before min,
            // so only one size error is reported.
            if (mQuestion.getMaxSizeInKb() != null && ((bytes.length / 1024) > mQuestion.getMaxSizeInKb().getMaxLength())) {
                verify.isValid = false;
                verify.errorMessage = mQuestion.getMaxSizeInKb().getError();
                return verify;
            } else if (mQuestion.getMinSizeInKb() != null && ((bytes.length / 1024) < mQuestion.getMinSizeInKb().getMinLength())) {
                verify.isValid = false;
                verify.errorMessage = mQuestion.getMinSizeInKb().getError();
                return verify;
            }

        }

        return verify;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // Overriding setArguments fills the fields as soon as newInstance passes the bundle,
        // before any lifecycle call; a null bundle would throw here.
        mQuestion = args.getParcelable("SurveyQuestion");
        mSurveyOption = args.getParcelable("SurveyOption");
        mTotalQuestions = args.getInt("SurveyTotalQuestions");
        mQuestionIndex = args.getInt("SurveyQuestionIndex");
    }


    public void showChosenDialogImage() {
        View view = getLayoutInflater(null).inflate(R.layout.image_source_selector, null);
        final MaterialDialog mMaterialDialog = new MaterialDialog.Builder(getActivity())
                .autoDismiss(true)
                .cancelable(true)
                .customView(view, false)
                .show();


        // The camera card is offered only when the extension string contains both png and jpg,
        // while the gallery card is always wired to the content chooser.
        if (mQuestion.getFileExtension().contains("png") && mQuestion.getFileExtension().contains("jpg")) {
            view.findViewById(R.id.cardView_take_image_chooser_camera).setVisibility(View.VISIBLE);
            view.findViewById(R.id.cardView_take_image_chooser_camera).setOnClickListener(view1 -> {
                showCamera();
                if (mMaterialDialog != null)
                    mMaterialDialog.dismiss();
            });
        } else {
            view.findViewById(R.id.cardView_take_image_chooser_camera).setVisibility(View.GONE);
        }
        view.findViewById(R.id.cardView_take_image_chooser_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callForFileIntent();
                if (mMaterialDialog != null)
                    mMaterialDialog.dismiss();
            }
        });
    }

    public void showCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The captured image comes back through onActivityResult under CAMERA_REQUEST.
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    public void onClickDialogResizeImage(Bitmap bitmap, String imageType) {

        // Scaling and saving run off the main thread, and the progress toast is posted to the main
        // looper.
        new AsyncTask<Void, Void, Void>() {


            @Override protected void onPreExecute() {
                super.onPreExecute();

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override public void run() {
                        Toast.makeText(getContext(), "در حال تغییر اندازه عکس...", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override public void run() {

                    }
                });
            }

            @Override
            protected Void doInBackground(Void... voids) {
                // The max size value is passed as the target edge length in pixels, so this path
                // needs a non-null getMaxSizeInKb().
                Bitmap scaledBitmap = scaleDown(bitmap, mQuestion.getMaxSizeInKb().getMaxLength(), true);
                saveBitmapToModel(scaledBitmap, imageType);


                return null;
            }
        }.execute();

    }

    /**
     * Writes the bitmap as a quality-100 JPEG under req_images and points mFile at it. mFile is
     * set before writing, so after a write failure it still names that file. This runs on the
     * background thread, so the label update is posted to the UI thread.
     */
    private void save(Bitmap bitmap) {
        File directory;
        String selectedPath = Environment.getExternalStorageDirectory().toString();
        directory = new File(selectedPath + "/req_images");
        directory.mkdirs();
        // The random suffix lies in 0 to 9999, so names can repeat; the delete below removes an
        // older file with the same name.
        String imagName = "Image-" + (new Random().nextInt(10000)) + ".jpg";
        mFile = new File(directory, imagName);
        bFile = null;
        fileName = null;
        if (mFile.exists())
            mFile.delete();

        try {
            FileOutputStream out = new FileOutputStream(mFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }


        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setTextViewFileName(mFile.getName(), Color.BLUE);
            }
        });
    }

    private Bitmap scaleDown(Bitmap realImage, float maxImageSize,
                             boolean filter) {
        // The ratio fits the image inside a maxImageSize square and also enlarges small images.
        // E.g. 4000x3000 with max 2048 gives ratio 0.512 and 2048x1536, which the width cap turns
        // into 600x450.
        float ratio = Math.min(
                (float) maxImageSize / realImage.getWidth(),
                (float) maxImageSize / realImage.getHeight());
        int width = Math.round((float) ratio * realImage.getWidth());
        int height = Math.round((float) ratio * realImage.getHeight());

        // The 600 and 1024 caps shrink the other side with the clamped one, so the aspect ratio
        // stays.
        if (width > 600) {
            height = Math.round(height * 600f / width);
            width = 600;
        }
        if (height > 1024) {
            width = Math.round(width * 1024f / height);
            height = 1024;
        }
        
        Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width, height, filter);
        return newBitmap;
    }

    /**
     * Compresses into bs only when imageType contains png or jpg; save then writes the bitmap to
     * disk as JPEG whatever imageType is.
     */
    void saveBitmapToModel(Bitmap bitmap, String imageType) {
        ByteArrayOutputStream bs = new ByteArrayOutputStream();
        if (imageType.contains("png"))
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bs);
        else if (imageType.contains("jpg"))
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bs);
        save(bitmap);
    }

    /**
     * The message shows fileLength divided by 1024, and callers pass the max size limit, so 5120
     * shows 5. autoDismiss is off, so each button dismisses the dialog itself: positive resizes,
     * and negative just closes, keeping any earlier choice.
     */
    public void showDialogResizeImage(Bitmap bit, String imageType, long fileLength) {
        new MaterialDialog.Builder(getContext())
                .title("پیام سیستم")
                .content(String.format("حجم عکس انتخاب شد بیشتر از %s مگابایت میباشد.آیا مایل به کاهش حجم عکس میباشید؟", fileLength / 1024))
                .positiveText("تغییر اندازه")
                .negativeText("انتخاب عکس دیگر")
                .titleGravity(GravityEnum.END)
                .contentGravity(GravityEnum.END)
                .buttonsGravity(GravityEnum.CENTER)
                .autoDismiss(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        onClickDialogResizeImage(bit, imageType);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();

    }

    /**
     * Decodes the image as ARGB_8888 and compares its size in whole KB with the max, which must be
     * set. Below the limit it is saved directly; otherwise the user is asked to resize. The type
     * is png if the path contains png anywhere, else jpg.
     */
    public void setImageUserRealUrl(String imagePath) throws IOException {
        if (imagePath != null) {
            File pictureFile = new File(imagePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            final Bitmap bit = BitmapFactory.decodeFile(imagePath, options);

            final long fileLength = pictureFile.length() / 1024;
            if (fileLength < mQuestion.getMaxSizeInKb().getMaxLength())
                saveBitmapToModel(bit, imagePath.contains("png") ? "png" : "jpg");
            else {
                showDialogResizeImage(bit, imagePath.contains("png") ? "png" : "jpg", mQuestion.getMaxSizeInKb().getMaxLength());
            }
        }
    }
}
