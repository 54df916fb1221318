package com.sollevan.ok.ui.fragment.lottery.lotteryChanceCodes;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.base.MasterFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the chance codes the user holds in one lottery, one code a row.
 */
public final class LotteryChanceCodeFragment extends MasterFragment {

    private static final String ARG_CODES = "codes";

    private final List<String> codes = new ArrayList<>();

    public LotteryChanceCodeFragment() {
    }

    public LotteryChanceCodeFragment(List<String> codes) {
        if (codes != null) {
            this.codes.addAll(codes);
        }
        Bundle args = new Bundle();
        args.putStringArrayList(ARG_CODES, new ArrayList<>(this.codes));
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (codes.isEmpty()) {
            codes.addAll(getArguments().getStringArrayList(ARG_CODES));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(new CodeAdapter(codes));
        return recyclerView;
    }

    private static final class CodeAdapter extends RecyclerView.Adapter<CodeAdapter.Holder> {
        private final List<String> codes;

        CodeAdapter(List<String> codes) {
            this.codes = codes;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setGravity(Gravity.CENTER);
            int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
            return new Holder(textView);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            ((TextView) holder.itemView).setText(codes.get(position));
        }

        @Override
        public int getItemCount() {
            return codes.size();
        }

        static final class Holder extends RecyclerView.ViewHolder {
            Holder(View itemView) {
                super(itemView);
            }
        }
    }
}
