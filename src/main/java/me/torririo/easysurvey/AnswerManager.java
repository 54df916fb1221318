/*
 * Keeps one shared, ordered map of survey answers keyed by integer, so any caller that obtains the
 * instance through getInstance reads and writes the same answers. Callers add, replace or remove
 * entries by key, can test whether a key exists, and get all answers as a list in insertion order
 * with null entries turned into empty answers.
 */
package me.torririo.easysurvey;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import me.torririo.easysurvey.model.SurveyAnswer;

public class AnswerManager {
    /**
     * Volatile, so the unlocked first check in getInstance never sees a reference to a half-built
     * instance.
     */
    private static volatile AnswerManager uniqueInstance;
    /**
     * A LinkedHashMap keeps first-insertion order. Putting an existing key again replaces its
     * answer but keeps its original position.
     */
    private final LinkedHashMap<Integer, SurveyAnswer> answered_hashMap = new LinkedHashMap<>();

    private AnswerManager() {
    }

    public static AnswerManager getInstance() {
        if (uniqueInstance == null) {
            synchronized (AnswerManager.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (uniqueInstance == null) {
                    uniqueInstance = new AnswerManager();
                }
            }
        }
        return uniqueInstance;
    }

    public void putAnswer(Integer key, SurveyAnswer answer){
        uniqueInstance.answered_hashMap.put(key,answer);
    }

    public void removeAnswer(Integer key){
        uniqueInstance.answered_hashMap.remove(key);
    }

    public void clear(){
        uniqueInstance.answered_hashMap.clear();
    }

    /**
     * Builds a new list on each call, so changing the list leaves the stored answers untouched.
     */
    public ArrayList<SurveyAnswer> getAnswers(){
        ArrayList<SurveyAnswer> answers = new ArrayList<>();
        SurveyAnswer replacementValue;
        for (Map.Entry<Integer, SurveyAnswer> surveyAnswerEntry : uniqueInstance.answered_hashMap.entrySet()) {
            replacementValue = surveyAnswerEntry.getValue();
            // A key stored with a null answer still yields an entry, so the list size always
            // equals the number of keys.
            if (replacementValue == null) {
                replacementValue = new SurveyAnswer();
            }
            answers.add(replacementValue);
        }
        return answers;
    }

    public SurveyAnswer getAnswer(int key) {
        return answered_hashMap.get(key);
    }

    /**
     * Unlike getAnswer, this tells a key mapped to null apart from an absent key.
     */
    public boolean isValidKey(int key){
      return uniqueInstance.answered_hashMap.containsKey(key);
    }
}
