/*
 * Callback that hands over a refreshed list of question options.
 */
package me.torririo.easysurvey.interfaces;

import java.util.List;

import me.torririo.easysurvey.model.QuestionOption;

public interface SpinnerCheckBoxInterface {
     void onRefresh(List<QuestionOption> questionOptionList);
}
