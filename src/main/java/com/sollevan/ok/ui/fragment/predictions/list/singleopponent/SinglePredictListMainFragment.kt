/*
 * Shows the list of single-opponent matches for one match. newInstance packs the match id, name
 * and banner URL into arguments, and onCreate reads them back. onActivityCreated then wires the
 * list adapter, loads the banner, sets the header and makes the first updateList request through
 * the view model. The fragment listens on EventBus only between onStart and onStop, and an
 * UpdatePredict event with update set reloads the list. Tapping a row opens
 * SinglePredictMainFragment via goToFragmentWithoutRemovingCurrent, and the header icon opens the
 * ranking for matchId.
 */
package com.sollevan.ok.ui.fragment.predictions.list.singleopponent

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.repository.UserRepository
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sollevan.ok.R
import com.sollevan.ok.base.MasterFragment
import com.sollevan.ok.customview.CustomImageView
import com.sollevan.ok.customview.CustomTextViewBold
import com.sollevan.ok.domain.entities.GetSingleOppMatchList
import com.sollevan.ok.domain.entities.UpdatePredict
import com.sollevan.ok.ui.adapter.SinglePredictMatchAdapter
import com.sollevan.ok.ui.fragment.predictions.prediction.singleopponent.SinglePredictMainFragment
import com.sollevan.ok.ui.fragment.predictions.rank.MatchPredictionRankingFragment
import com.sollevan.ok.utility.ResponseErrorHelper
import com.sollevan.ok.utility.ViewSwitcher
import kotlinx.android.synthetic.main.fragment_predict_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SinglePredictListMainFragment : MasterFragment() {

    private lateinit var viewModelSingle: SinglePredictListMainViewModel

    /**
     * listSource is handed to the adapter when the fragment is built, so the adapter instance is
     * kept for the fragment's whole life, not rebuilt per view.
     */
    private var listSource = ArrayList<GetSingleOppMatchList>()
    private var adapter: SinglePredictMatchAdapter = SinglePredictMatchAdapter(listSource)
    /**
     * An empty string marks a missing argument, and an empty bannerImageUrl skips the banner load
     * entirely.
     */
    private var matchId = ""
    private var matchName = ""
    private var bannerImageUrl = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_predict_list, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The arguments are read before super.onCreate. Without an arguments bundle, all three
        // fields keep their empty defaults.
        arguments?.run {
            matchId = this.getString(MATCH_ID, "")
            matchName = this.getString(MATCH_NAME, "")
            bannerImageUrl = this.getString(BANNER_IMAGE, "")
        }
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // ViewModelProviders.of(this) scopes the view model to this fragment, so it must be
        // assigned before updateList or the event handler touch viewModelSingle.
        viewModelSingle =
            ViewModelProviders.of(this)
                .get(SinglePredictListMainViewModel::class.java)

        list_item.layoutManager = LinearLayoutManager(context)
        list_item.adapter = adapter
        list_item.isNestedScrollingEnabled = false

        adapter.setOnClicked {
            goToFragmentWithoutRemovingCurrent(SinglePredictMainFragment.newInstance(it.matchTeamId, it.matchTeamPredictionId))
        }

        if (bannerImageUrl.isNotEmpty()) {
            // submit() starts the load without a view target, so the listener applies the drawable
            // itself. The activity!! call throws if the fragment is not attached to an activity.
            Glide.with(activity!!)
                .load(bannerImageUrl)
                .addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves the failure to Glide's normal handling, and the
                        // banner keeps whatever it showed before.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Posting to the view runs setImageDrawable on the UI thread, whatever
                        // thread calls the listener. The safe calls skip it if the view is gone by
                        // the time the post runs.
                        view?.post {
                            view?.findViewById<CustomImageView>(R.id.banner)
                                ?.setImageDrawable(resource)
                        }
                        return false
                    }
                })
                .submit()
        }

        requireView().findViewById<CustomTextViewBold>(R.id.header_title).text = matchName
        requireView().findViewById<CustomTextViewBold>(R.id.header_title).setTextColor(Color.WHITE)

        // Both streams are tied to mCompositeDisposable. If that field is null, the ?. means
        // nothing is subscribed at all.
        mCompositeDisposable?.add(onLoadingTask(viewModelSingle))
        mCompositeDisposable?.add(onErrorTask(viewModelSingle))

        updateList()

        requireView().findViewById<CustomImageView>(R.id.custom_icon).visibility = View.VISIBLE
        requireView().findViewById<CustomImageView>(R.id.custom_icon)
            .setOnClickListener {
                goToFragment(MatchPredictionRankingFragment.newInstance(matchId))
            }

    }

    companion object {
        const val MATCH_ID = "MATCH_ID"
        const val MATCH_NAME = "MATCH_NAME"
        private const val BANNER_IMAGE = "BANNER_IMAGE"
        fun newInstance(matchId: String, matchName: String, bannerImageUrl: String): SinglePredictListMainFragment {
            val args = Bundle().apply {
                putString(MATCH_ID, matchId)
                putString(MATCH_NAME, matchName)
                putString(BANNER_IMAGE, bannerImageUrl)
            }
            val fragment =
                SinglePredictListMainFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Runs on the main thread. An UpdatePredict whose update is false is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpdatePredict) {
        if (event.update)
            updateList()
    }


    override fun onStart() {
        super.onStart()
        // Because registration only lasts from onStart to onStop, any event posted while the
        // fragment is stopped never reaches onMessageEvent.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Requests the list for matchId and the current user's contactId, which is null when no user
     * info is held. When checkError reports an error, a confirm dialog shows the message and the
     * list is left as it was.
     */
    fun updateList() {
        //get list information message
        mCompositeDisposable?.add(
            viewModelSingle.getMatchTeamList(
                matchId,
                UserRepository.getInstance()?.userInfo?.contactId
            ) { singleResponseMsg ->
                if (!ResponseErrorHelper.checkError(singleResponseMsg) { showConfirmDialog(singleResponseMsg.message) }) {
                    root.visibility = View.VISIBLE
                    // ViewSwitcher picks between no_result and list_item depending on whether the
                    // returned data is empty.
                    ViewSwitcher.switchView(
                        no_result,
                        list_item
                    ) { singleResponseMsg.data.isEmpty() }
                    // The old items are cleared before the new ones are added, so a refresh
                    // replaces the list. For example, two refreshes of 3 items leave 3 rows, not
                    // 6.
                    adapter.removeItems()
                    adapter.addItems(singleResponseMsg.data)
                }
            })
    }


}
