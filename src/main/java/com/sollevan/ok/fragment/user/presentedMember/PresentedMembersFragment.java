/*
 * Shows a list of presented members in a RecyclerView with a count label, driven by a presenter
 * that is created for each new view. onViewCreated binds the views, builds the presenter with this
 * fragment as its view and calls start, and the presenter then calls back into
 * showPresentedMembers. The back button forwards to the presenter's goBack, and onDestroyView
 * releases the bindings.
 */
package com.sollevan.ok.fragment.user.presentedMember;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.adapter.PresentedMemberAdapter;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.model.PresentedMember;

import java.util.List;

public class PresentedMembersFragment extends BaseFragment implements PresentedMembersContract.PresentedMembersView {

    @BindView(R.id.recyclerView_presented_member)
    RecyclerView recyclerView;
    @BindView(R.id.customTextView_fr_presented_list_size)
    CustomTextView tvSizeList;
    /**
     * Holds the ButterKnife binding made in onViewCreated; onDestroyView calls unbind on it, which
     * sets the bound view fields back to null.
     */
    private Unbinder unbinder;
    private PresentedMembersContract.PresentedMembersPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_presented_member, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Binding comes before start because the presenter may call showPresentedMembers straight
        // away, and that method uses the bound views.
        presenter = new PresentedMembersPresenterImpl(this);
        presenter.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes; the view is still rebuilt, so
        // binding and presenter creation run again in onViewCreated.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.imageview_fr_peresented_toolbar_back)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.imageview_fr_peresented_toolbar_back:
                presenter.goBack();
                break;
        }
    }

    @Override
    public void showPresentedMembers(List<PresentedMember> members) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.setAdapter(new PresentedMemberAdapter(members));
        // Shows the member count as text, so a list of 3 members gives "3"; the label becomes
        // visible only once a list has arrived.
        tvSizeList.setText(String.format("%s", members.size()));
        tvSizeList.setVisibility(View.VISIBLE);
    }
}
