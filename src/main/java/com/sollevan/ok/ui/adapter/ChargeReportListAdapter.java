/*
 * Shows a list of succeeded payments as report rows whose visible fields depend on the report type
 * given at construction: packet, charge or bill. The adapter keeps its own copy of the item list,
 * and clearItems and setPackageList swap its contents and tell the RecyclerView. Each bind first
 * hides every optional field row and then shows only those the type needs, so a recycled row does
 * not keep the layout of the item it showed before. Share and copy clicks go to listeners set
 * after construction, which the holders read only when a click happens.
 */
package com.sollevan.ok.ui.adapter;

import com.sollevan.ok.utility.ImageRequestOptions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.payment.GetSucceededPaymentResponse;
import com.sollevan.ok.interfaces.PaymentItemChargeListener;
import com.sollevan.ok.utility.ImageCacheUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import app.answer.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class ChargeReportListAdapter extends RecyclerView.Adapter<ChargeReportListAdapter.ChargeViewHolder> {

    private List<GetSucceededPaymentResponse.DataBean.GetSucceededPaymentItemBean> items;
    private ArrayList<Integer> expanded = new ArrayList();

    private PaymentItemChargeListener mListener;
    /**
     * Compared with the AppConstants payment types on every bind; equals is called on it, so it
     * must not be null.
     */
    private String chargeReportType;

    /**
     * Both listeners may stay null; each click handler checks before calling them.
     */
    ShareClickListener mShareListener;
    CopyClickListener onCopyClickListener;

    public ChargeReportListAdapter(List<GetSucceededPaymentResponse.DataBean.GetSucceededPaymentItemBean> items, PaymentItemChargeListener mListener, String chargeReportType) {
        // The items are copied, so later changes to the caller's list do not reach the adapter
        // unless passed in again.
        this.items = new ArrayList<>(items);
        this.mListener = mListener;
        this.chargeReportType = chargeReportType;

    }

    /**
     * Reports every new row as inserted at the top. That matches the RecyclerView's count only
     * when the adapter was empty before the call, as it is right after clearItems.
     */
    public void setPackageList(List<GetSucceededPaymentResponse.DataBean.GetSucceededPaymentItemBean> items) {
        int size = items.size();
        this.items = new ArrayList<>(items);
        notifyItemRangeInserted(0, size);

    }

    public void clearItems() {
        // The size is taken before clear, because the removal range needs the old count and clear
        // drops it to zero.
        int size = items.size();
        this.items.clear();
        notifyItemRangeRemoved(0, size);
    }

    @NonNull
    @Override
    public ChargeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_charge_report_list_item, parent, false);
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        return new ChargeViewHolder(view);
    }


    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public void onBindViewHolder(@NonNull ChargeReportListAdapter.ChargeViewHolder chargeViewHolder, int position) {

        GetSucceededPaymentResponse.DataBean.GetSucceededPaymentItemBean itemBean = items.get(position);

        // The Persian date is preferred; a null or empty one falls back to the raw payment date.
        chargeViewHolder.paymentDate.setText(itemBean.getPersianPaymentDate() != null && !itemBean.getPersianPaymentDate().isEmpty() ? itemBean.getPersianPaymentDate() : itemBean.getPaymentDate());

        // After the provider text is set, the containers (parents) of the six optional fields are
        // hidden. The type branches below reveal only the ones they need, so a holder reused from
        // another item type keeps no extra rows.
        chargeViewHolder.paymentProvider.setText(itemBean.getPaymentProvider());
        ((View) chargeViewHolder.secondPaymentType.getParent()).setVisibility(View.GONE);
        ((View) chargeViewHolder.mobileNumber.getParent()).setVisibility(View.GONE);
        ((View) chargeViewHolder.receiptNumber.getParent()).setVisibility(View.GONE);
        ((View) chargeViewHolder.paymentNumber.getParent()).setVisibility(View.GONE);
        ((View) chargeViewHolder.chargePin.getParent()).setVisibility(View.GONE);
        ((View) chargeViewHolder.chargeSerial.getParent()).setVisibility(View.GONE);


        // Packet reports add only the mobile number row.
        if (chargeReportType.equals(AppConstants.PAYMENT_TYPE_PACKET)) {
            ((View) chargeViewHolder.mobileNumber.getParent()).setVisibility(View.VISIBLE);
            chargeViewHolder.mobileNumber.setText(itemBean.getMobileNumber());

        }

        if (chargeReportType.equals(AppConstants.PAYMENT_TYPE_CHARGE)) {


            // In charge reports the mobile row is shown only for direct_charge items, though its
            // text is set for every charge item below.
            if (itemBean.getSecondPaymentType().equals("direct_charge")) {
                ((View) chargeViewHolder.mobileNumber.getParent()).setVisibility(View.VISIBLE);

            }
            ((View) chargeViewHolder.secondPaymentType.getParent()).setVisibility(View.VISIBLE);
            chargeViewHolder.mobileNumber.setText(itemBean.getMobileNumber());


            // isEmpty is reused for each field, and empty values show " - ".
            boolean isEmpty = itemBean.getChargePin() == null || itemBean.getChargePin().isEmpty();
            // The pin row is shown only when a pin exists, so the " - " set for an empty pin stays
            // hidden.
            chargeViewHolder.chargePin.setText(isEmpty ? " - " : itemBean.getChargePin());

            if (!isEmpty) {
                ((View) chargeViewHolder.chargePin.getParent()).setVisibility(View.VISIBLE);
            }


            // The second payment type row is always visible in charge reports, so an empty
            // description shows as " - ".
            isEmpty = itemBean.getSecondPaymentTypeDesc() == null || itemBean.getSecondPaymentTypeDesc().isEmpty();
            chargeViewHolder.secondPaymentType.setText(isEmpty ? " - " : itemBean.getSecondPaymentTypeDesc());


            // The serial is handled like the pin: dash text when empty, row shown only when
            // filled.
            isEmpty = itemBean.getChargeSerial() == null || itemBean.getChargeSerial().isEmpty();
            chargeViewHolder.chargeSerial.setText(isEmpty ? " - " : itemBean.getChargeSerial());
            if (!isEmpty) {
                ((View) chargeViewHolder.chargeSerial.getParent()).setVisibility(View.VISIBLE);
            }


        } else if (chargeReportType.equals(AppConstants.PAYMENT_TYPE_BIL)) {

            ((View) chargeViewHolder.receiptNumber.getParent()).setVisibility(View.GONE);
            ((View) chargeViewHolder.paymentNumber.getParent()).setVisibility(View.GONE);

            // Bill reports always show both the receipt and the payment number rows, with " - "
            // standing in for an empty value.
            boolean isEmpty = itemBean.getReceiptNumber() == null || itemBean.getReceiptNumber().isEmpty();
            ((View) chargeViewHolder.receiptNumber.getParent()).setVisibility(View.VISIBLE);
            chargeViewHolder.receiptNumber.setText(isEmpty ? " - " : itemBean.getReceiptNumber());

            isEmpty = itemBean.getPaymentNumber() == null || itemBean.getPaymentNumber().isEmpty();
            ((View) chargeViewHolder.paymentNumber.getParent()).setVisibility(View.VISIBLE);
            chargeViewHolder.paymentNumber.setText(isEmpty ? " - " : itemBean.getPaymentNumber());


        }

        // The trace number, reference and amount are set for every report type.
        chargeViewHolder.traceNumber.setText(itemBean.getTraceNumber());


        // The reference row is always visible. Here an empty value shows as "-" with no spaces,
        // unlike the fields above.
        boolean isEmpty = itemBean.getReferenceNo() == null || itemBean.getReferenceNo().isEmpty();
        ((View) chargeViewHolder.referenceNo.getParent()).setVisibility(View.VISIBLE);
        chargeViewHolder.referenceNo.setText(isEmpty ? "-" : itemBean.getReferenceNo());
        chargeViewHolder.amount.setText(itemBean.getAmount2());

        // The provider code string is parsed as an integer. A result of -1 from getImage means no
        // image, and the image view is then hidden.
        int imageRes = AppConstants.UtilityType.getImage(Integer.valueOf(itemBean.getPaymentProviderCode()));

        if (imageRes != -1) {
            try {
                // Glide.with(view) ties the request to that view's lifecycle. The no-data drawable
                // shows until the resource loads.
                Glide.with(chargeViewHolder.image)
                        .load(imageRes)
                        .apply(new ImageRequestOptions().placeholder(ImageCacheUtils.getNoDataImageDrawable(chargeViewHolder.image.getContext())))
                        .into(chargeViewHolder.image);
            } catch (NullPointerException e) {
                // A NullPointerException during the load is printed and swallowed, so the rest of
                // the row still binds and the view is still made visible.
                e.printStackTrace();
            }
            chargeViewHolder.image.setVisibility(View.VISIBLE);
        } else {
            chargeViewHolder.image.setVisibility(View.GONE);
        }


    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setShareListener(ShareClickListener mShareListener) {
        this.mShareListener = mShareListener;
    }

    public interface ShareClickListener {
        void onClick(View shareView);
    }

    public void setOnCopyClickListener(CopyClickListener onCopyClickListener) {
        this.onCopyClickListener = onCopyClickListener;
    }

    public interface CopyClickListener {
        void onClick(GetSucceededPaymentResponse.DataBean.GetSucceededPaymentItemBean itemBean);
    }

    /**
     * Inner (non-static) class, so its click handlers read the adapter's current listeners and
     * items at click time. Listeners set after the rows were created still take effect.
     */
    public class ChargeViewHolder extends RecyclerView.ViewHolder {

        private final RoundedImageView image;
        private final CustomTextView paymentDate;
        private final CustomTextView paymentProvider;
        private final CustomTextView secondPaymentType;
        private final CustomTextView mobileNumber;
        private final CustomTextView receiptNumber;
        private final CustomTextView referenceNo;
        private final TextView chargePin;
        private final CustomTextView paymentNumber;
        private final CustomTextView amount;
        private final ImageView expander;
        private final View toggle;
        private final ImageView shareView;
        private final View copy;
        private final CustomTextView chargeSerial;
        private final CustomTextView traceNumber;

        public ChargeViewHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.row_charge_report_list_item_image);
            paymentDate = itemView.findViewById(R.id.row_charge_report_list_item_payment_date);
            paymentProvider = itemView.findViewById(R.id.row_charge_report_list_item_payment_provider);
            secondPaymentType = itemView.findViewById(R.id.row_charge_report_list_item_second_payment_type);
            mobileNumber = itemView.findViewById(R.id.row_charge_report_list_item_mobile_number);
            receiptNumber = itemView.findViewById(R.id.row_charge_report_list_item_receipt_number);
            referenceNo = itemView.findViewById(R.id.row_charge_report_list_item_reference_no);
            chargePin = itemView.findViewById(R.id.row_charge_report_list_item_charge_pin);
            paymentNumber = itemView.findViewById(R.id.row_charge_report_list_item_payment_number);
            amount = itemView.findViewById(R.id.row_charge_report_list_item_amount);
            expander = itemView.findViewById(R.id.row_charge_report_list_item_expander);
            toggle = itemView.findViewById(R.id.row_charge_report_list_item_toggle);
            shareView = itemView.findViewById(R.id.row_charge_report_list_item_share);
            copy = itemView.findViewById(R.id.row_charge_report_list_item_copy);
            chargeSerial = itemView.findViewById(R.id.row_charge_report_list_item_charge_serial);


            traceNumber = itemView.findViewById(R.id.row_charge_report_list_item_trace_number);


            // The share listener gets the whole row view, not the share button that was clicked.
            shareView.setOnClickListener(view -> {
                if (mShareListener != null) {
                    mShareListener.onClick(itemView);
                }
            });

            copy.setOnClickListener(view -> {
                if (onCopyClickListener != null) {
                    // The adapter position is read at click time. It is NO_POSITION while the row
                    // is being removed.
                    int position = getAdapterPosition();
                    // The size check also skips a position that lies past the current list, for
                    // example after clearItems has emptied it.
                    if (position != RecyclerView.NO_POSITION && position < items.size()) {
                        onCopyClickListener.onClick(items.get(position));
                    }
                }
            });


        }
    }

}
