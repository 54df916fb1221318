/*
 * Shows the members presented by the logged-in user in a vertical list with a count label, and
 * passes back-button taps to the presenter. The Android lifecycle drives it: the layout is
 * inflated, ButterKnife binds the list, the label and the click handler, and only then is the
 * presenter told the view exists, because the presenter's reply fills those bound widgets. The
 * bindings are released when the view is destroyed and made again on the next onViewCreated.
 */
package com.sollevan.ok.ui.fragment.user.presentedMember;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.PresentedMember;
import com.sollevan.ok.ui.adapter.PresentedMemberAdapter;

import java.util.List;

public class PresentedMembersFragment extends CustomMasterFragment<PresentedMembersContract.PresentedMembersPresenter>
        implements PresentedMembersContract.PresentedMembersView {

@BindView(R.id.recyclerView_presented_member)
    RecyclerView recyclerView;
@BindView(R.id.customTextView_fr_presented_list_size)
    CustomTextView tvSizeList;

    private Unbinder mUnbinder;

    @Override
    public PresentedMembersContract.PresentedMembersPresenter getPresenterInstance() {
        // Supplies a new presenter that holds this fragment as its view.
        return new PresentedMembersPresenterImpl(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the container adds the returned view itself, and attaching
        // it here as well would add it twice.
        return inflater.inflate(R.layout.fragment_presented_member, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this,view);
        // Must follow the bind call, because the presenter's answer reaches initAdapter, which
        // writes into the bound recyclerView and tvSizeList fields.
        getPresenter().viewCreated();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment object across configuration changes, but onCreateView and
        // onViewCreated still run again, so the binding and the presenter's viewCreated call, and
        // with it the request, repeat each time.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and the back listener; mUnbinder is set only in onViewCreated,
        // so this relies on that call having run.
        mUnbinder.unbind();
    }

    @Override
    public void initAdapter(List<PresentedMember> presentedMember) {
        // Each call sets a fresh layout manager and adapter, so a later list replaces the earlier
        // one instead of being merged into it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new PresentedMemberAdapter(presentedMember));
        // The label shows the list size as text, for example three members give "3".
        tvSizeList.setText(String.format("%s", presentedMember.size()));
        tvSizeList.setVisibility(View.VISIBLE);
    }
    /**
     * Only the toolbar back image is wired to this handler, and the switch passes that id on to
     * the presenter.
     */
    @OnClick({R.id.imageview_fr_peresented_toolbar_back})
    public void click(View view){
        switch (view.getId()){
            case R.id.imageview_fr_peresented_toolbar_back:
                getPresenter().onClickBack();
                break;
        }
    }
}
