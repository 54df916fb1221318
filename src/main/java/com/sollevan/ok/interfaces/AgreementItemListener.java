/*
 * Gives each action of a partner row its own method, so one implementation serves all five buttons
 * and tells them apart by method rather than by view.
 */
package com.sollevan.ok.interfaces;

import com.sollevan.ok.domain.entities.agreement.JointVenture;

/**
 * Callbacks for the partner (agreement) rows. Each receives the JointVenture of the tapped row.
 */
public interface AgreementItemListener {
    void onItem(JointVenture jointVenture);

    void onVideo(JointVenture jointVenture);

    void onCall(JointVenture jointVenture);

    void onLike(JointVenture jointVenture);

    void onComment(JointVenture jointVenture);
}
