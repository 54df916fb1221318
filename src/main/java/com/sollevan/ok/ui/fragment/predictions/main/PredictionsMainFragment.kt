/*
 * Loads the matches open for prediction for the signed-in contact and shows their names in a
 * one-line list. The response lands in the matches list, which the inner adapter reads by index.
 * Every successful answer replaces the whole list and switches between the list and the no-result
 * view. Tapping a row opens that match's prediction list above this screen, with empty strings for
 * any missing id, name or banner.
 */
package com.sollevan.ok.ui.fragment.predictions.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.repository.UserRepository
import com.sollevan.ok.R
import com.sollevan.ok.base.MasterFragment
import com.sollevan.ok.domain.entities.GetMatchListModel
import com.sollevan.ok.ui.fragment.predictions.list.singleopponent.SinglePredictListMainFragment
import com.sollevan.ok.utility.ResponseErrorHelper
import com.sollevan.ok.utility.ViewSwitcher

/**
 * The match predictions entry: lists the matches open for prediction and opens one match's
 * prediction list.
 */
class PredictionsMainFragment : MasterFragment() {

    private lateinit var viewModel: PredictionsMainViewModel

    /**
     * Owned by the fragment and read by MatchAdapter; only the response callback changes it, and
     * each change is followed by notifyDataSetChanged.
     */
    private val matches = ArrayList<GetMatchListModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_predictions_main, container, false)
    }

    /**
     * Setup waits for the view because requireView is called here and again in the response
     * callback.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(PredictionsMainViewModel::class.java)
        val list = requireView().findViewById<RecyclerView>(R.id.predictions_main_list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = MatchAdapter()

        // With a null mCompositeDisposable the safe call skips its argument, so these
        // subscriptions and the match request below are not even started.
        mCompositeDisposable?.add(onLoadingTask(viewModel))
        mCompositeDisposable?.add(onErrorTask(viewModel))
        mCompositeDisposable?.add(
            viewModel.getMatchList(UserRepository.getInstance()?.userInfo?.contactId) { response ->
                if (!ResponseErrorHelper.checkError(response) { showConfirmDialog(response.message) }) {
                    // Clear then addAll keeps the same list instance the adapter reads, so the
                    // adapter never needs replacing.
                    matches.clear()
                    matches.addAll(response.data)
                    list.adapter?.notifyDataSetChanged()
                    ViewSwitcher.switchView(
                        requireView().findViewById(R.id.predictions_main_no_result),
                        list
                    ) { matches.isEmpty() }
                }
            })
    }

    private inner class MatchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false)
            // An anonymous holder is enough because the row is a single TextView reached through
            // itemView.
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val match = matches[position]
            (holder.itemView as TextView).text = match.name
            holder.itemView.setOnClickListener {
                goToFragmentWithoutRemovingCurrent(
                    SinglePredictListMainFragment.newInstance(
                        match.matchId ?: "", match.name ?: "", match.bannerImage ?: ""
                    )
                )
            }
        }

        override fun getItemCount(): Int = matches.size
    }

    companion object {
        fun newInstance(): PredictionsMainFragment = PredictionsMainFragment()
    }
}
