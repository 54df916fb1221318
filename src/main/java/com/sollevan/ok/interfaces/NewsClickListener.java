/*
 * Callbacks passing a News item for item, comment, video or like taps.
 */
package com.sollevan.ok.interfaces;

import com.sollevan.ok.domain.entities.news.News;

public interface NewsClickListener {
    void onItemNewsClick(News news);
    void clickCommentBox(News news);
    void clickVideoBox(News news);
    void clickLikeBox(News news);

}
