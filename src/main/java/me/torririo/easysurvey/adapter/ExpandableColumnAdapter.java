/*
 * Edits a table of survey answers in an ExpandableListView: each group is one ColumnRow, and each
 * child is an EditText for one of that row's ColumnsHeader cells. The shared header list mHeader
 * supplies the caption and required flag for each column position, while each row keeps its own
 * ColumnsHeader objects that hold the typed text. A MutableWatcher per child view filters input by
 * language and writes the text back into the cell at the position it was last bound to. Callers
 * add rows with add, ask isAllowAddRow whether enough rows are complete, and read all cells back,
 * stamped with their row index, through getColumnRows.
 */
package me.torririo.easysurvey.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.torririo.easysurvey.R;
import me.torririo.easysurvey.SurveyCore;
import me.torririo.easysurvey.model.ColumnRow;
import me.torririo.easysurvey.model.ColumnsHeader;

public class ExpandableColumnAdapter extends BaseExpandableListAdapter {

    /**
     * The caller's list by reference, so rows appended by add also appear in the caller's list.
     */
    private List<ColumnRow> mColumnRowList;
    /**
     * Column templates indexed by child position; getChildView reads this list at each child
     * position, so no row may have more headers than it holds.
     */
    private List<ColumnsHeader> mHeader;
    private Typeface mTypeface;
    /**
     * Upper bound on the row count that add enforces.
     */
    private int maxRowNumber;
    /**
     * Number of complete rows that isAllowAddRow requires.
     */
    private int minRowNumber;
    /**
     * Compared with the SurveyCore.LanguageType values to choose the input filter.
     */
    private int mLanguageType;
    private boolean bind;

    public ExpandableColumnAdapter(List<ColumnRow> ColumnRowList, List<ColumnsHeader> headers, Typeface typeface, int maxRowNumber, int minRowNumber, int mLanguageType) {
        mColumnRowList = ColumnRowList;
        mHeader = headers;
        mTypeface = typeface;
        this.maxRowNumber = maxRowNumber;
        this.minRowNumber = minRowNumber;
        this.mLanguageType = mLanguageType;
    }

    @Override
    public int getGroupCount() {
        return mColumnRowList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // One child per header in the row's own list, not in mHeader.
        return mColumnRowList.get(groupPosition).getColumnsHeaders().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mColumnRowList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mColumnRowList.get(groupPosition).getColumnsHeaders().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are the plain group and child positions.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_column, parent, false);
            holder.groupTitle = (TextView) convertView.findViewById(R.id.textView_row_column);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.groupTitle.setTypeface(mTypeface);
        // Groups are labelled with a fixed prefix and a 1-based row number, so group 0 shows row
        // 1.
        holder.groupTitle.setText("سطر : " + (groupPosition + 1));

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        // column is the shared template for this position; columnChild is this row's cell that
        // stores the typed text.
        final ColumnsHeader column = mHeader.get(childPosition);
        final ColumnsHeader columnChild = (ColumnsHeader) getChild(groupPosition, childPosition);

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_column_child, parent, false);
            holder.tv = (TextView) convertView.findViewById(R.id.textView_row_column);
            holder.et = (EditText) convertView.findViewById(R.id.editText_row_column);
            holder.tvIsOptional = (TextView) convertView.findViewById(R.id.textView_row_ColumnIsOptional);
            holder.tv.setTypeface(mTypeface);
            holder.et.setTypeface(mTypeface);

            // The tag is set only when the view is inflated; MutableWatcher finds its cell by
            // position instead.
            holder.et.setTag(columnChild);
            holder.mWatcher = new MutableWatcher(parent.getContext(), holder.et);
            holder.et.addTextChangedListener(holder.mWatcher);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv.setText(column.getColumnCaption());

        // The marker view is visible only for required columns.
        if (column.getColumnIsOptional()) {
            holder.tvIsOptional.setVisibility(View.GONE);
        } else {
            holder.tvIsOptional.setVisibility(View.VISIBLE);
        }

        // Copies the template's id and optional flag into the row's cell, so once a cell has been
        // shown, getColumnRows and isAllowAddRow see the column's settings on it.
        columnChild.setColumnId(column.getColumnId());
        columnChild.setColumnIsOptional(column.getColumnIsOptional());
        bind = true;
        // The watcher is switched off before setText so that loading the stored text does not
        // write it into the cell the recycled view showed before. Its position is updated, and it
        // is switched on again only after the text is in place.
        holder.mWatcher.setActive(false);
        holder.et.setText(columnChild.getSv_text());
        holder.mWatcher.setPosition(groupPosition, childPosition);
        holder.mWatcher.setActive(true);
        bind = false;

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    class ViewHolder {
        public TextView tv;
        public EditText et;
        public TextView tvIsOptional;
        public TextView tvTitle;
        public TextView groupTitle;
        public MutableWatcher mWatcher;
    }

    private TextWatcher addTExtWatcher(final Context context, final EditText et, final int groupPosition, final int childPosition) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (SurveyCore.LanguageType.Persian.getType() == mLanguageType) {
                    Pattern pattern = Pattern.compile("[a-zA-Z]");
                    Matcher matcher = pattern.matcher(et.getText().toString());
                    if (matcher.find()) {
                        et.setText(matcher.replaceAll(""));
                        et.setSelection(et.getText().length());
                        showToast("لطفا فارسی تایپ کنید.", context);
                    }
                } else if (SurveyCore.LanguageType.EN.getType() == mLanguageType) {
                    Pattern pattern = Pattern.compile("[!-~]");
                    Matcher matcher = pattern.matcher(et.getText().toString());
                    if (!matcher.find()) {
                        et.setText(matcher.replaceAll(""));
                        et.setSelection(et.getText().length());
                        showToast("لطفا فارس تایپ نکنید.", context);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                ColumnsHeader ch = (ColumnsHeader) et.getTag();
                ch.setSv_text(s.toString());
            }
        };
    }

    /**
     * Shows a short toast centred on the screen.
     */
    private void showToast(String message, Context context) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Flattens all rows into one list in row order and stamps each cell with its row index; two
     * rows of three cells give six cells with indexes 0,0,0,1,1,1. The cell objects themselves are
     * returned, and their stored row index is overwritten.
     */
    public List<ColumnsHeader> getColumnRows() {
        List<ColumnsHeader> list = new ArrayList<>();
        for (int r = 0; r < mColumnRowList.size(); r++) {
            ColumnRow row = mColumnRowList.get(r);
            for (int h = 0; h < row.getColumnsHeaders().size(); h++) {
                ColumnsHeader columnsHeader = row.getColumnsHeaders().get(h);
                columnsHeader.setSv_columnrowindex(r);
                list.add(columnsHeader);
            }
        }
        return list;
    }

    /**
     * Replaces the row list by reference and redraws every group.
     */
    public void setColumnRows(List<ColumnRow> list) {
        mColumnRowList = list;
        notifyDataSetChanged();
    }

    /**
     * Counts rows whose required cells all hold text and allows another row once that count
     * reaches minRowNumber. A required cell blocks its row only when its text is the empty string;
     * a null text counts as filled. With minRowNumber 2 and rows [complete, one required cell
     * empty] the count is 1 and the result is false; with minRowNumber 0 it is true even with no
     * rows.
     */
    public boolean isAllowAddRow() {
        int i = 0;
        for (ColumnRow row : mColumnRowList) {
            boolean b = true;
            for (int h = 0, size = row.getColumnsHeaders().size(); h < size; h++) {
                ColumnsHeader header = row.getColumnsHeaders().get(h);
                if (!header.getColumnIsOptional() && header.getSv_text() != null && header.getSv_text().length() == 0) {
                    b = false;
                    break;
                }
            }

            if (b) {
                i++;
            }
        }

        if (i >= minRowNumber) {
            return true;
        }

        return false;
    }

    /**
     * Add new row to this adapter
     *
     * @return true if the row was added, false if the maximum row count is reached
     * @see ColumnRow
     */
    public boolean add(ColumnRow columnRow) {
        // Appends only while the row count is below maxRowNumber; with a maximum of 3 and 3 rows
        // the call returns false and nothing changes.
        if (maxRowNumber > mColumnRowList.size()) {
            mColumnRowList.add(columnRow);
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    public List<ColumnRow> getColumnRowList() {
        return mColumnRowList;
    }

    /**
     * Text watcher tied to one EditText for the life of its view, while its group position, child
     * position and active flag change on each bind.
     */
    class MutableWatcher implements TextWatcher {
        private EditText et;
        private int groupPosition;
        private int childPosition;
        private Context context;
        private boolean mActive;

        public MutableWatcher(Context context, EditText et) {
            this.context = context;
            this.et = et;
        }

        void setPosition(int gp, int cp) {
            groupPosition = gp;
            childPosition = cp;
        }

        void setActive(boolean active) {
            mActive = active;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // In Persian mode every Latin letter is removed and the cursor moves to the end, so
            // "abc12" becomes "12" and a toast is shown. The setText re-enters this method with no
            // Latin letters left, so the nested call changes nothing.
            if (SurveyCore.LanguageType.Persian.getType() == mLanguageType) {
                Pattern pattern = Pattern.compile("[a-zA-Z]");
                Matcher matcher = pattern.matcher(s);
                if (matcher.find()) {
                    et.setText(matcher.replaceAll(""));
                    et.setSelection(et.getText().length());
                    showToast("لطفا فارسی تایپ کنید.", context);
                }
            } else if (SurveyCore.LanguageType.EN.getType() == mLanguageType) {
                // In English mode a text that is not empty is cleared only when it holds no
                // printable ASCII character at all; the cleared field stops the watcher.
                Pattern pattern = Pattern.compile("[!-~]");
                Matcher matcher = pattern.matcher(s);
                if (!matcher.find() && s.length() > 0) {
                    et.setText("");
                    et.setSelection(et.getText().length());
                    showToast("لطفا فارس تایپ نکنید.", context);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The watcher is inactive during binding, so only user edits and the filtered text are
            // stored in the cell.
            if (mActive) {
                // The cell is looked up by the stored positions, which are the ones from the
                // view's latest bind.
                ColumnsHeader child = (ColumnsHeader) getChild(getGroupPosition(), getChildPosition());
                child.setSv_text(s.toString());
            }
        }

        public int getChildPosition() {
            return childPosition;
        }

        public int getGroupPosition() {
            return groupPosition;
        }
    }
}
