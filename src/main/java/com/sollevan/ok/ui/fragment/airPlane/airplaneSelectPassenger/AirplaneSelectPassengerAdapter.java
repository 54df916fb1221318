/*
 * Turns a list of PassengerInfo into rows showing English and Persian names, a selection checkbox,
 * an age label and an edit/delete icon. The items live in BaseAdapter's list and are read back by
 * position both when binding and when a click arrives. The host sets the two listener fields, and
 * they are read only at click time, so they can be swapped or set to null after rows already
 * exist; a null listener makes that click do nothing.
 */
package com.sollevan.ok.ui.fragment.airPlane.airplaneSelectPassenger;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseAdapter;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.airplan.PassengerInfo;

import java.util.ArrayList;

import app.answer.AppConstants.PassengerType;

public class AirplaneSelectPassengerAdapter extends BaseAdapter<AirplaneSelectPassengerAdapter.ViewHolder, PassengerInfo> {

    OnCheckedClickListener onCheckedClickListener;
    OnDeleteEditClickListener onClickDeleteEditListener;

    public void setOnCheckedClickListener(OnCheckedClickListener onCheckedClickListener) {
        this.onCheckedClickListener = onCheckedClickListener;
    }

    public void setOnClickDeleteEditListener(OnDeleteEditClickListener onClickDeleteEditListener) {
        this.onClickDeleteEditListener = onClickDeleteEditListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_select_passenger, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PassengerInfo passengerInfo = getItems().get(position);
        // The English line is written only when at least one English name part is non-null;
        // otherwise setText is not called for it.
        if (passengerInfo.getEnglishFirstName() != null || passengerInfo.getEnglishLastName() != null) {
            holder.fullNameEnglish.setText(passengerInfo.getEnglishFullName());
        }
        // The Persian line is always written, falling back to the English full name when both
        // Persian parts are null.
        if (passengerInfo.getPersianFirstName() == null && passengerInfo.getPersianLastName() == null)
            holder.fullNamePersian.setText(passengerInfo.getEnglishFullName());

        else
            holder.fullNamePersian.setText(passengerInfo.getPersianFullName());

        // The checked state always comes from the model; the click listener reports the tap, but
        // nothing in this adapter changes isSelected.
        holder.checkBox.setChecked(passengerInfo.isSelected());
        holder.tvAge.setText(PassengerType.getLabel(passengerInfo.getAges()));
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public ArrayList<PassengerInfo> getItems() {
        return super.getItems();
    }

    public interface OnCheckedClickListener {
        void onClicked(PassengerInfo passengerInfo);
    }

    public interface OnDeleteEditClickListener {
        void onClicked(PassengerInfo passengerInfo);
    }

    class ViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.row_select_passenger_fullname_english)
        CustomTextView fullNameEnglish;

        @BindView(R.id.row_select_passenger_fullname_persian)
        CustomTextView fullNamePersian;

        @BindView(R.id.row_select_passenger_check_box)
        AppCompatCheckBox checkBox;

        @BindView(R.id.row_select_passenger_edit_delete)
        CustomImageView ivEditDelete;

        @BindView(R.id.row_select_passenger_age)
        CustomTextView tvAge;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Wired once per holder; each callback reads the outer listener fields at click time,
            // not at bind time.
            checkBox.setOnClickListener(this::notifyCheckedClicked);
            ivEditDelete.setOnClickListener(this::notifyDeleteEditClicked);
        }

        /**
         * Maps the click to its item through getLayoutPosition, so the passenger reported is the
         * one at this row's current position in getItems.
         */
        private void notifyCheckedClicked(View view) {
            if (onCheckedClickListener != null)
                onCheckedClickListener.onClicked(getItems().get(getLayoutPosition()));
        }

        private void notifyDeleteEditClicked(View view) {
            if (onClickDeleteEditListener != null)
                onClickDeleteEditListener.onClicked(getItems().get(getLayoutPosition()));
        }
    }
}
