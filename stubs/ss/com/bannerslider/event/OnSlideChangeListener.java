// Stand-in for Banner Slider (ss.com.bannerslider), which the registry refuses: told the position
// of each slide that comes into view.
package ss.com.bannerslider.event;

public interface OnSlideChangeListener {
    void onSlideChange(int position);
}
