/*
 * One-method callback that passes the feedback attitude model whose selection changed.
 */
package com.sollevan.ok.customview.row.feedback.action;

import com.sollevan.ok.domain.entities.feedback.FeedBackAttitude;

/**
 * Told when the user ticks or unticks one feedback attitude row.
 */
public interface IFeedbackAttitude {

    void selectAttitude(FeedBackAttitude model);

}
