/*
 * Shows the More tab: a grid of menu entries, a looping banner slider and a radio toggle in the
 * header. onViewCreated gets the view model, builds the grid from its menu items, restores the
 * stored radio URL into the shared SimplePlayer and subscribes to the banner request, whose result
 * goes to initSlider. Menu taps are routed by menuTag in onMenuItemClickListener, and slide taps
 * go through onBannerClick to a link or route handler. The header icon and the grid rows' play
 * buttons both drive the one SimplePlayer through changeRadioState, which keeps the row's playing
 * flag and the header icon in step with it.
 */
package com.sollevan.ok.ui.fragment.more

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import butterknife.ButterKnife
import com.sollevan.ok.R
import com.sollevan.ok.base.TabFragment
import com.sollevan.ok.customview.CustomImageView
import com.sollevan.ok.customview.CustomTextViewBold
import com.sollevan.ok.customview.SimplePlayer
import com.sollevan.ok.domain.entities.news.News
import com.sollevan.ok.domain.entities.webapiresponse.GetMenuSettingResponse
import com.sollevan.ok.domain.entities.webapiresponse.general.BanersBean
import com.sollevan.ok.ui.activity.main.MainTabActivity
import com.sollevan.ok.ui.adapter.MoreAdapter
import com.sollevan.ok.ui.fragment.aboutUs.AboutUsFragment
import com.sollevan.ok.ui.fragment.agreement.details.AgreementDetailsFragment
import com.sollevan.ok.ui.fragment.faq.main.FAQFunctinalityFragment
import com.sollevan.ok.ui.fragment.gifts.available.PackageServiceDetailsFragmentNew
import com.sollevan.ok.ui.fragment.identifiaction.IdentificationFragment
import com.sollevan.ok.ui.fragment.lottery.lotteryMain.LotteryMainFragment
import com.sollevan.ok.ui.fragment.news.details.NewsDetailsFragment
import com.sollevan.ok.ui.fragment.packageservice.details.PackageServiceDetailsFragment
import com.sollevan.ok.ui.fragment.predictions.main.PredictionsMainFragment
import com.sollevan.ok.ui.fragment.request.management.RequestManagementFragment
import com.sollevan.ok.ui.fragment.shoppinglist.ShoppingListMainFragment
import com.sollevan.ok.ui.fragment.stock.StockFragment
import com.sollevan.ok.ui.fragment.survey.survey.SurveyFragment
import com.sollevan.ok.ui.fragment.tv.main.TvMainFragment
import com.sollevan.ok.ui.fragment.user.invite.InviteFragment
import com.sollevan.ok.ui.fragment.user.reagent.ReagentFragment
import com.sollevan.ok.ui.fragment.webview.WebViewFragment
import com.sollevan.ok.utility.AnalyticsTracker
import com.sollevan.ok.utility.CustomSliderAdapter
import com.sollevan.ok.utility.ScreenUtils
import com.golrangsystem.materialdatetimepicker.DisplayUtils
import com.rd.PageIndicatorView
import app.filter.AppSettings
import ss.com.bannerslider.Slider
import ss.com.bannerslider.event.OnSlideChangeListener
import ss.com.bannerslider.event.OnSlideClickListener

class MoreFragment : TabFragment() {
    private lateinit var viewModel: MoreViewModel
    /**
     * Grid adapter; initView fills it and attaches its click listener, and updatePlayer edits its
     * items in place to show which row is playing.
     */
    val adapter: MoreAdapter = MoreAdapter()

    /**
     * Rebuilt from the image URLs on each initSlider call, replacing any earlier one.
     */
    private var sliderAdapter: CustomSliderAdapter? = null
    /**
     * The one player behind both the header icon and every grid row's play button, so starting
     * from one place and pausing from the other acts on the same stream.
     */
    private val simplePlayer = SimplePlayer()

    companion object {
        fun newInstance(): MoreFragment {
            return MoreFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.more_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)

        // Clears any loading dialog still showing when this view is created.
        dismissLoadingDialogBox()
        // Scoped to this fragment, so the same view model instance is returned for it across
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(MoreViewModel::class.java)
        requireView().findViewById<RecyclerView>(R.id.rv_panel).isNestedScrollingEnabled = false
        // The menu list comes straight from the view model; a null list leaves the grid without a
        // layout manager or adapter.
        initView(viewModel.getAllMenuItems())

        val customIcon = requireView().findViewById<CustomImageView>(R.id.custom_icon)
        customIcon.setVisibility(View.VISIBLE)
        // Starts with the play image; changeRadioState swaps it to pause only when the player
        // reports onPlay.
        customIcon.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.radio_play))
        // Restore the last stored radio stream, if any
        val urlRadioId = AppSettings.getInstance().urlRadioId
        if (!urlRadioId.isNullOrEmpty()) {
            setRadioUrl(urlRadioId)
        }
        // Width and height use the same scaled value for 25, so the icon stays square; the !!
        // throws if ScreenUtils returns null.
        customIcon.layoutParams.height = ScreenUtils.getScaleWeight(activity, 25)!!.toInt()
        customIcon.layoutParams.width = ScreenUtils.getScaleWeight(activity, 25)!!.toInt()

        // The header icon passes no row position, so the default -1 leaves every grid row
        // untouched.
        customIcon.setOnClickListener {
            changeRadioState(simplePlayer.isPlaying)
        }

        val headerTitleBig = requireView().findViewById<CustomTextViewBold>(R.id.header_title_big)
        headerTitleBig.text = getString(R.string.More)
        headerTitleBig.setTextColor(Color.WHITE)
        headerTitleBig.setVisibility(View.VISIBLE)
        requireView().findViewById<CustomTextViewBold>(R.id.header_title).setVisibility(View.GONE)
        requireView().findViewById<CustomImageView>(R.id.layout_header_back).setVisibility(View.GONE)
        // Returns the page to its top; scrollTo sets the offset and fullScroll(FOCUS_UP) also
        // moves focus to the top.
        activity?.runOnUiThread(Runnable {
            requireView().findViewById<ScrollView>(R.id.scroll).scrollTo(0, 0)
            requireView().findViewById<ScrollView>(R.id.scroll).fullScroll(ScrollView.FOCUS_UP)
        })
        // The subscription is kept in mCompositeDisposable when that is non-null. The callback
        // hands the banners and their interval to initSlider, and any exception, including one
        // from a null Data, is printed and leaves the slider unset.
        mCompositeDisposable?.add(
            viewModel.getSliderBanner(false, 1) {
                try {
                    initSlider(it.Data.baners, it.Data.interval)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        )
    }

    // Number of grid columns that fit at 150dp each, never fewer than 3
    private fun getCountMenuItems(countItems:Int): Int {
        // Example: a 1080-pixel-wide window where 150dp is 450 pixels gives 1080/450 = 2 by
        // integer division, so 3 columns are used; 1440 pixels at 360 per 150dp gives 4. With no
        // activity the width stays 0, which also yields 3.
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        val spanCount = dm.widthPixels/  DisplayUtils.dpToPx(150.0f, Resources.getSystem())
        val result = when {
            countItems >= 3 && spanCount >= 3 -> spanCount
            else -> 3

        }
        return result
    }

    /**
     * Fills the grid and wires both click callbacks back into this fragment; each call builds a
     * fresh layout manager with the column count for the new list.
     */
    fun initView(dataBeans: List<GetMenuSettingResponse.DataBean>?) {
        if (dataBeans == null)
            return
        val countColumns = getCountMenuItems(dataBeans.size)

        requireView().findViewById<RecyclerView>(R.id.rv_panel)?.layoutManager = GridLayoutManager(context, countColumns)
        requireView().findViewById<RecyclerView>(R.id.rv_panel)?.adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rv_panel)?.setNestedScrollingEnabled(false)
        // The list is cast to ArrayList, so callers must pass one; any other List type throws
        // ClassCastException here.
        adapter.setItems(dataBeans as ArrayList<GetMenuSettingResponse.DataBean>)

        // Item taps are routed by menuTag; play taps carry the row's current playing state and
        // position into changeRadioState.
        adapter.setOnClicked(object : MoreAdapter.OnMenuActionListener {
            override fun onItemClicked(item: GetMenuSettingResponse.DataBean) {
                onMenuItemClickListener(item)
            }

            override fun onPlayClicked(playing: Boolean, pos: Int) {
                this@MoreFragment.onPlayClicked(playing, pos)
            }
        })
        dismissLoadingDialogBox()
    }

    private fun onPlayClicked(playing: Boolean, pos: Int) {
        changeRadioState(playing, pos)
    }

    /**
     * Null banners are ignored, and any exception thrown while opening the target screen is
     * printed instead of reaching the slider's click listener.
     */
    private fun onBannerClick(banner: BanersBean?) {
        if (banner == null)
            return
        try {
            onSuccessHistoryBannerConnection(banner)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // A banner with a link opens in a web view, otherwise its route picks the screen
    private fun onSuccessHistoryBannerConnection(banner: BanersBean?) {
        dismissLoadingDialogBox()
        if (banner == null) {
            return
        }
        // An empty link counts as no link and falls through to the route.
        if (banner.link != null && banner.link != "") {
            val currentFragment = WebViewFragment.newInstance(banner.link, null)
            goToFragment(currentFragment)
            return
        }
        if (banner.route == null) {
            return
        }
        // Routes are lowercased before matching, so "News" and "NEWS" both open the news screen;
        // an unmatched route does nothing.
        when (banner.route.toLowerCase()) {
            "account" -> {
                AnalyticsTracker.send("Account_Banner_Selected|xfpaz|0")
                goToFragmentWithoutRemovingCurrent(
                    AgreementDetailsFragment.newInstance(
                        banner.id
                    )
                )
            }


            "lottery_detail_fragment" -> {
                gotoLotteryFragment()
            }


            "news" -> {
                AnalyticsTracker.send("News_Banner_Selected|dchsa|0")

                // The news screen gets a News carrying only the banner's id, and the banner's name
                // is passed to it separately.
                val news = News()
                news.setNewsId(banner.id)
                val result = HashMap<String, String>()
                // Falls back to an empty string so the analytics map never holds null.
                result.put("Banner_Link", banner.link ?: "")
                AnalyticsTracker.send("OK_Linked_Banner_Selected|hzsjm|1", result, null)

                goToFragment(NewsDetailsFragment.newInstance(news, banner.name))
            }

            "survey" -> {
                AnalyticsTracker.send("Survey_Banner_Selected|favhq|0")
                val activity = activity
                // Only a MainTabActivity host can switch to the survey tab; under any other host
                // this route does nothing.
                if (activity is MainTabActivity) {
                    activity.setCurrentItem("survey")
                }
            }

            "discountcard" -> {
                AnalyticsTracker.send("DiscountCard_Banner_Selected|giodk|1")
                goToFragmentWithoutRemovingCurrent(
                    PackageServiceDetailsFragment.newInstance(
                        banner.id
                        , banner.name
                    )
                )

            }


            else -> {
            }
        }
    }

    /**
     * Used by the lottery banner route; it logs an event before opening the lottery screen, while
     * the Lottery menu entry opens the same screen without logging.
     */
    private fun gotoLotteryFragment() {
        AnalyticsTracker.send("Lottery_Banner_Selected|gscwa|1")
        goToFragmentWithoutRemovingCurrent(LotteryMainFragment.newInstance())
    }


    private fun onMenuItemClickListener(item: GetMenuSettingResponse.DataBean) {

        // A null menuTag returns at once. Tags match case-sensitively, unlike banner routes, and a
        // tag with no branch is ignored.
        when (item.menuTag ?: return) {


            "add_invitation_code" -> {
                goToFragmentWithoutRemovingCurrent(InviteFragment())
            }

            "Identificationcode" -> {
                goToFragmentWithoutRemovingCurrent(
                    IdentificationFragment.newInstance()
                )
            }

            "ShoppingList" -> {
                goToFragmentWithoutRemovingCurrent(ShoppingListMainFragment.newInstance())

            }

            "MoreFAQ" -> {
                goToFragmentWithoutRemovingCurrent(FAQFunctinalityFragment())
            }

            "MoreAboutUs" -> {
                goToFragmentWithoutRemovingCurrent(
                    AboutUsFragment.newInstance()
                )
            }

            "MyStocks" -> {
                // Unlike the other entries, the stocks screen opens through goToFragment.
                val currentFragment = StockFragment()
                goToFragment(currentFragment)
            }

            "MoreTV" -> {
                goToFragmentWithoutRemovingCurrent(TvMainFragment())
            }

            "Lottery" -> {
                goToFragmentWithoutRemovingCurrent(LotteryMainFragment.newInstance())
            }

            "MoreSuggestions" -> {
                goToFragmentWithoutRemovingCurrent(
                    RequestManagementFragment.newInstance()
                )
            }

            "MorePrediction" -> {
                goToFragmentWithoutRemovingCurrent(PredictionsMainFragment.newInstance())
            }

            "MoreSurvey" -> {
                goToFragmentWithoutRemovingCurrent(SurveyFragment.newInstance())
            }

            "MoreIntroduce" -> {
                goToFragmentWithoutRemovingCurrent(ReagentFragment())
            }

            "MoreBonus" -> {
                goToFragmentWithoutRemovingCurrent(
                    PackageServiceDetailsFragmentNew.newInstance("")
                )

            }


        }


    }

    /**
     * Sets the playing flag on the adapter item at pos and redraws only that row; pos must be a
     * valid index into the adapter's items or the lookup throws.
     */
    private fun updatePlayer(pos: Int, isPlaying: Boolean) {
        adapter.getItems()?.let {
            if (it[pos] != null){
                it[pos].playing = isPlaying
            }
        }
        adapter.notifyItemChanged(pos)
    }

    /**
     * isPlaying true pauses the player and shows the play image. False shows the loading dialog,
     * toggles the player with switchStatus and installs an onPlay listener; only when onPlay fires
     * is the row marked playing, the pause image shown and the dialog dismissed. A negative pos,
     * such as the header's default -1, leaves rows alone. Example: tapping a playing row at
     * position 2 marks row 2 not playing and pauses the player.
     */
    private fun changeRadioState(isPlaying: Boolean, pos: Int = -1) {
        if (isPlaying) {
            if (pos >= 0) {
                updatePlayer(pos, false)
            }
            setRadioPause()
            requireView().findViewById<CustomImageView>(R.id.custom_icon)
                .setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.radio_play));
        } else {
            showLoadingDialog()
            switchRadioPlayStatus()
            // The listener is replaced on every start, so when playback begins only the most
            // recent pos is marked.
            simplePlayer.setOnPlayClickListener(object : SimplePlayer.OnPlayClickListener {
                override fun onPlay() {
                    if (pos >= 0) {
                        updatePlayer(pos, true)
                    }
                    // The view is looked up nullably, so if onPlay arrives while the fragment has
                    // no view, the icon update is skipped.
                    view?.findViewById<CustomImageView>(R.id.custom_icon)
                        ?.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.radio_pause
                            )
                        );
                    dismissLoadingDialogBox()
                }
            });
        }
    }

    private fun switchRadioPlayStatus() {
        simplePlayer.switchStatus()
    }

    private fun setRadioUrl(url: String) {
        simplePlayer.setUrl(url)
    }

    private fun setRadioPause() {
        simplePlayer.onPause()
    }

    /**
     * Does nothing when the slider, its page indicator or its progress bar cannot be found, as
     * when the fragment has no view.
     */
    fun initSlider(banners: List<BanersBean>, interval: Int) {
        if (view?.findViewById<Slider>(R.id.slider) == null
            || view?.findViewById<PageIndicatorView>(R.id.sliderIndicator) == null
            || view?.findViewById<ProgressBar>(R.id.sliderProgress) == null
        ) {
            return
        }
        // Only banners with an image are shown, so slide clicks and the indicator count use the
        // same filtered list as the slides.
        val banners = banners.filter { it.getImage() != null && it.getImage() != "" }
        // Collects the image URLs synchronously and in the same order as banners, so slide i shows
        // banners[i].
        val listUrlImage =
            Observable.fromIterable(banners)
                .filter { it -> it.getImage() != null && it.getImage() != "" }
                .map { it -> it.getImage() }
                .toList()
                .blockingGet()
        sliderAdapter = CustomSliderAdapter(listUrlImage)
        view?.findViewById<Slider>(R.id.slider)?.setAdapter(sliderAdapter)
        // interval is in seconds and the slider takes milliseconds: an interval of 5 gives 5000.
        view?.findViewById<Slider>(R.id.slider)?.setInterval(interval * 1000)
        view?.findViewById<Slider>(R.id.slider)?.setLoopSlides(true)
        view?.findViewById<Slider>(R.id.slider)
            ?.setSlideChangeListener(object : OnSlideChangeListener {
                // Keeps the indicator's selected dot on the slide now showing.
                override fun onSlideChange(position: Int) {
                    view?.findViewById<PageIndicatorView>(R.id.sliderIndicator)
                        ?.setSelected(position)
                }
            })
        // With two or more banners the indicator gets one dot per banner and the progress bar is
        // shown; with one or none the progress bar is hidden.
        if (banners.size > 1) {
            view?.findViewById<PageIndicatorView>(R.id.sliderIndicator)?.setCount(banners.size)
            view?.findViewById<PageIndicatorView>(R.id.sliderIndicator)
                ?.setVisibility(View.VISIBLE)
            view?.findViewById<ProgressBar>(R.id.sliderProgress)?.setVisibility(View.VISIBLE)
            view?.findViewById<Slider>(R.id.slider)?.setLoopSlides(true)
        } else {
            view?.findViewById<ProgressBar>(R.id.sliderProgress)?.setVisibility(View.GONE)
        }
        // With no banners the indicator is hidden and looping is turned off; a single banner keeps
        // the indicator visibility set by the layout.
        if (banners.isEmpty()) {
            view?.findViewById<PageIndicatorView>(R.id.sliderIndicator)?.setVisibility(View.GONE)
            view?.findViewById<Slider>(R.id.slider)?.setLoopSlides(false)
        }
        view?.findViewById<Slider>(R.id.slider)?.setOnSlideClickListener(object :
            OnSlideClickListener {
            override fun onSlideClick(position: Int) {
                // Positions past the end of the filtered list are ignored, so a click never
                // indexes outside banners.
                if (!(banners.size > position))
                    return
                onBannerClick(banners[position])
            }
        })
    }

}
