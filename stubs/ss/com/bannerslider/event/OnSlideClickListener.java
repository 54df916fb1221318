// Stand-in for Banner Slider (ss.com.bannerslider), which the registry refuses: told the position
// of a slide the user taps.
package ss.com.bannerslider.event;

public interface OnSlideClickListener {
    void onSlideClick(int position);
}
