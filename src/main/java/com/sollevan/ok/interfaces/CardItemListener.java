/*
 * Passing the tapped View lets one handler serve every button of a row and tell them apart.
 */
package com.sollevan.ok.interfaces;

import android.view.View;

import com.sollevan.ok.domain.entities.card.CustomerCardInfo;

/**
 * Callback for a button of a card row: the row's card and the tapped button.
 */
public interface CardItemListener {
    void onItemNewsClick(CustomerCardInfo.ListCards card, View button);
}
