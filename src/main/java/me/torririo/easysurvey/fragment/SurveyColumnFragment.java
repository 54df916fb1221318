/*
 * Shows a survey question whose answer is a list of rows, each holding entries for the question's
 * columns, in an expandable list whose groups are kept expanded. setArguments unpacks the
 * arguments from newInstance before any view exists. onViewCreated then sets up the header texts,
 * builds the rows and ExpandableColumnAdapter in init, and refills them from AnswerManager's
 * stored answer for this question index. The adapter is the shared state: addItem grows it,
 * isOkToSubmit asks it whether the rows pass, and getAnswer reads its rows back for the broadcast
 * in submitButtonClicked.
 */
package me.torririo.easysurvey.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import me.torririo.easysurvey.AnswerManager;
import me.torririo.easysurvey.R;
import me.torririo.easysurvey.SurveyCore;
import me.torririo.easysurvey.adapter.ExpandableColumnAdapter;
import me.torririo.easysurvey.model.ColumnRow;
import me.torririo.easysurvey.model.ColumnsHeader;
import me.torririo.easysurvey.model.SurveyAnswer;
import me.torririo.easysurvey.model.SurveyOption;
import me.torririo.easysurvey.question.SurveyColumnQuestion;
import me.torririo.easysurvey.view.NestedListView;

public class SurveyColumnFragment extends SurveyMasterFragment {

    private NestedListView expandableListView;
    private ExpandableColumnAdapter columnAdapter;
    private ImageView btnAdd;
    private TextView tvError;
    private EditText etText;

    /**
     * Set in setArguments, so it is available before onViewCreated; every setup method reads
     * limits, columns and font from it.
     */
    private SurveyColumnQuestion mQuestion;

    /**
     * Public no-argument constructor that the Android framework needs to recreate the fragment;
     * state arrives only through the argument bundle.
     */
    public SurveyColumnFragment() {
    }

    /**
     * Packs the values under the same keys that setArguments reads back, so the keys in both
     * methods must stay identical.
     */
    public static SurveyColumnFragment newInstance(SurveyColumnQuestion question, SurveyOption option,
                                                   int totalQuestions, int questionIndex) {
        SurveyColumnFragment fragment = new SurveyColumnFragment();
        Bundle args = new Bundle();
        args.putParcelable("SurveyQuestion", question);
        args.putParcelable("SurveyOption", option);
        args.putInt("SurveyTotalQuestions", totalQuestions);
        args.putInt("SurveyQuestionIndex", questionIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_survey_column;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tvForUserIsRequiredWYQuestion = view.findViewById(R.id.textView_IsRequired);
        // The label is shown whenever getIsRequired returns any non-null value; the value itself
        // is not inspected.
        if (null != mQuestion.getIsRequired()) {
            tvForUserIsRequiredWYQuestion.setVisibility(View.VISIBLE);
        } else {
            tvForUserIsRequiredWYQuestion.setVisibility(View.GONE);
        }

        initTitle(view, mQuestion.getTitle());

        // Initialize the description UI
        TextView tvDesc = initDescription(view);

        // tvError and btnAdd must be found before initFontFace and init run, since the first sets
        // a typeface on tvError and the second attaches the click listener to btnAdd.
        tvError = getView().findViewById(R.id.textView_error);
        btnAdd = getView().findViewById(R.id.appCompatButton_row_column_footer);
        init(initFontFace(tvDesc));
        initErrorTv();
        hideOrShowTopQuestionIndexTitle();

        // Without a positive maximum the rows are filled from scratch; otherwise the saved values
        // are written into the rows init already created.
        if (mQuestion.getMaxRowNumber() <= 0) {
            loadDataNew();
        } else {
            loadDataAddData();
        }

    }

    /**
     * Rebuilds rows by cutting the stored flat header list into chunks of one header per column.
     * With 7 stored headers and 3 columns, 7 / 3 gives 2 rows built from headers 0 to 5, and
     * header 6 is not used. The adapter's rows are replaced only when at least one row came out,
     * otherwise init's single starter row stays.
     */
    private void loadDataNew() {
        if (AnswerManager.getInstance().isValidKey(mQuestionIndex)) {
            List<ColumnsHeader> columnsHeaderList = AnswerManager.getInstance().getAnswer(mQuestionIndex).getColumnsHeaderList();
            List<ColumnRow> columnRows = new ArrayList<>();
            int column = 0;
            for (int i = 0; i < columnsHeaderList.size() / mQuestion.getColumns().size(); i++) {
                ColumnRow columnRow = new ColumnRow();
                for (int k = 0; k < mQuestion.getColumns().size(); k++) {
                    columnRow.getColumnsHeaders().add(columnsHeaderList.get(column));
                    column++;
                }
                columnRows.add(columnRow);
            }

            if (columnRows.size() != 0)
                columnAdapter.setColumnRows(columnRows);
            showAllGroup();
        }
    }

    /**
     * Used when a positive maximum made init pre-create rows: stored values are copied field by
     * field into the header objects the adapter already holds rather than replacing them. Row i is
     * fetched by index, so the stored list must have no more rows than init created. The adapter
     * then keeps only the filled rows, so with a maximum of 5 and 6 stored headers over 3 columns
     * it ends up with 2 rows.
     */
    private void loadDataAddData() {
        if (AnswerManager.getInstance().isValidKey(mQuestionIndex)) {
            List<ColumnsHeader> columnsHeaderList = AnswerManager.getInstance().getAnswer(mQuestionIndex).getColumnsHeaderList();
            List<ColumnRow> columnRowsToAdd = new ArrayList<>();
            List<ColumnRow> columnRows = columnAdapter.getColumnRowList();
            int column = 0;
            for (int i = 0; i < columnsHeaderList.size() / mQuestion.getColumns().size(); i++) {
                ColumnRow columnRow = columnRows.get(i);
                for (int k = 0; k < mQuestion.getColumns().size(); k++) {
                    ColumnsHeader tempColumnsHeader = columnsHeaderList.get(column);
                    ColumnsHeader currentColumnsHeader = columnRow.getColumnsHeaders().get(k);

                    currentColumnsHeader.setColumnId(tempColumnsHeader.getColumnId());
                    currentColumnsHeader.setSv_columnrowindex(tempColumnsHeader.getSv_columnrowindex());
                    currentColumnsHeader.setSv_text(tempColumnsHeader.getSv_text());
                    currentColumnsHeader.setColumnCaption(tempColumnsHeader.getColumnCaption());
                    currentColumnsHeader.setColumnIsOptional(tempColumnsHeader.getColumnIsOptional());

                    column++;
                }
                columnRowsToAdd.add(columnRow);
            }

            if (columnRowsToAdd.size() != 0)
                columnAdapter.setColumnRows(columnRowsToAdd);
            showAllGroup();
        }
    }


    private TextView initDescription(View view) {
        TextView tvDesc = view.findViewById(R.id.textView_survey_description);
        // A null, empty or whitespace-only description hides the view; the view is still returned
        // so initFontFace can style it.
        if (mQuestion.getDescription() != null && !mQuestion.getDescription().trim().equals("")) {
            tvDesc.setText(mQuestion.getDescription());
        } else {
            tvDesc.setVisibility(View.GONE);
        }
        return tvDesc;
    }

    private void init(Typeface userFont) {
        expandableListView = getView().findViewById(R.id.expandableListView_Survey_column);

        List<ColumnRow> columnRows = new ArrayList<ColumnRow>();
        // A positive maximum pre-creates that many rows with one empty header per column;
        // otherwise there is a single starter row with one header.
        if (mQuestion.getMaxRowNumber() > 0) {
            for (int i = 0; i < mQuestion.getMaxRowNumber(); i++) {
                ColumnRow columnRow = new ColumnRow();
                for (int k = 0; k < mQuestion.getColumns().size(); k++) {
                    columnRow.getColumnsHeaders().add(new ColumnsHeader());
                }
                columnRows.add(columnRow);
            }
        } else {
            ColumnRow columnRow = new ColumnRow();
            columnRow.getColumnsHeaders().add(new ColumnsHeader());
            columnRows.add(columnRow);
        }

        // The adapter is created only when the question has columns, and it receives the row
        // limits and font.
        if (mQuestion.getColumns() != null) {
            columnAdapter = new ExpandableColumnAdapter(columnRows, mQuestion.getColumns(),
                    userFont, mQuestion.getMaxRowNumber(), mQuestion.getMinRowNumber(), mQuestion.getLanguageType());
            expandableListView.setAdapter(columnAdapter);
        }


        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                addItem();
            }
        });

        // Consuming the click and expanding the group means tapping a group header never collapses
        // it.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                expandableListView.expandGroup(groupPosition);
                return true;
            }
        });
        // The list takes focus only when no child wants it, so fields inside rows can receive
        // focus and input.
        expandableListView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        showAllGroup();
    }

    /**
     * Called after every change to the rows, because groups the adapter gains are not expanded on
     * their own.
     */
    public void showAllGroup() {
        for (int i = 0; i < columnAdapter.getGroupCount(); i++) {
            expandableListView.expandGroup(i);
        }
    }

    public void addItem() {
        // Appends a row with one empty header; when the adapter refuses it and returns false, the
        // toast includes the maximum row count.
        ColumnRow columnRow = new ColumnRow();
        columnRow.getColumnsHeaders().add(new ColumnsHeader());

        if (!columnAdapter.add(columnRow)) {
            Toast.makeText(getContext(), String.format("امکان افزودن بیشتر از %s وجود ندارد", mQuestion.getMaxRowNumber()), Toast.LENGTH_SHORT).show();
        }
        showAllGroup();
    }

    public ExpandableColumnAdapter getColumnAdapter() {
        return columnAdapter;
    }

    private void initErrorTv() {
        String rowLimitText;
        // Builds the row-limit text from whichever of maximum and minimum are positive; when
        // neither is, tvError keeps its layout text.
        if (mQuestion.getMaxRowNumber() > 0 && mQuestion.getMinRowNumber() > 0) {
            rowLimitText = String.format("حداکثر تعداد سطر : %s \n  حداقل تعداد سطر : %s", mQuestion.getMaxRowNumber(), mQuestion.getMinRowNumber());
            tvError.setText(rowLimitText);
        } else if (mQuestion.getMaxRowNumber() > 0) {
            rowLimitText = String.format("حداکثر تعداد سطر : %s", mQuestion.getMaxRowNumber());
            tvError.setText(rowLimitText);
        } else if (mQuestion.getMinRowNumber() > 0) {
            rowLimitText = String.format("حداقل تعداد سطر : %s", mQuestion.getMinRowNumber());
            tvError.setText(rowLimitText);
        }
    }

    private Typeface initFontFace(TextView tvDesc) {
        Typeface userFont = null;
        // An empty or whitespace-only font name leaves userFont null, and that null goes on to the
        // adapter; otherwise the font is loaded from the app assets by that name.
        if (!mQuestion.getCustomOption().getFont().trim().equals("")) {
            userFont = Typeface.createFromAsset(getResources().getAssets(), mQuestion.getCustomOption().getFont());
            tvDesc.setTypeface(userFont);
            tvError.setTypeface(userFont);
        }
        return userFont;
    }

    @Override
    protected int getQuestionIndexTextViewId() {
        return R.id.textView_survey_question_number;
    }

    @Override
    public void submitButtonClicked() {
        // On success the base class broadcasts the answer from getAnswer as a question page;
        // otherwise the toast shows the message isOkToSubmit prepared.
        Verify mVerify = isOkToSubmit();
        if (mVerify.isValid) {
            broadcastAnswer(SurveyCore.BroadcastPageType.Question);
        } else {
            Toast.makeText(getActivity(), mVerify.errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected SurveyAnswer getAnswer() {
        SurveyAnswer answer = new SurveyAnswer();
        answer.setType(mQuestion.getQuestionType());
        answer.setQuestionCode(mQuestion.getQuestionCode());
        // The answer carries the adapter's rows as they stand at submit time.
        answer.setColumnsHeaderList(getColumnAdapter().getColumnRows());
        return answer;
    }

    @Override
    protected Verify isOkToSubmit() {
        Verify mVerify = new Verify();
        mVerify.isValid = false;
        // Validity comes entirely from the adapter's isAllowAddRow; the message, which includes
        // the minimum row count, is set either way but shown only on failure.
        mVerify.isValid = getColumnAdapter().isAllowAddRow();
        mVerify.errorMessage = String.format(" لطفا ستونهای اجباری را پر نمایید.حداقل سطر مجاز : %s", mQuestion.getMinRowNumber());
        return mVerify;
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        mQuestion = bundle.getParcelable("SurveyQuestion");
        mSurveyOption = bundle.getParcelable("SurveyOption");
        mTotalQuestions = bundle.getInt("SurveyTotalQuestions");
        mQuestionIndex = bundle.getInt("SurveyQuestionIndex");
    }
}
