/*
 * Keeps surveys in two places. getAllSurveys reads the Survey table through an inner
 * DatabaseHelper subclass, while the answered and not-answered filters work only on a static list
 * that createNewOnesAndDeleteOldOnes sets. If that setter is not called first, both filters return
 * empty lists.
 */
package app.repository;

import com.sollevan.ok.base.DatabaseHelper;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.domain.entities.survey.Survey;

import java.util.ArrayList;
import java.util.List;

public final class SurveyRepository<T extends Survey> {
    private SurveyDao dao;
    private static SurveyRepository instance;
    /**
     * Shared by all instances and replaced, not merged, on each createNewOnesAndDeleteOldOnes
     * call.
     */
    public static List<Survey> list;

    private SurveyRepository() {
        dao = new SurveyDao<T>();
    }

    public static SurveyRepository<Survey> getInstance() {
        if (instance == null) {
            instance = new SurveyRepository<Survey>();
        }
        return instance;
    }

    final class SurveyDao<T> extends DatabaseHelper {
        protected SurveyDao() {
            super(MasterApplication.getInstance());
            super.MODEL_CLASS = Survey.class;
        }
    }


    public void createNewOnesAndDeleteOldOnes(List<Survey> list) {
        // Stores the given reference only; nothing is written to the database.
        SurveyRepository.list = list;
    }


    /**
     * @return all surveys
     */
    public List<T> getAllSurveys() {
        return dao.getAll();
    }

    /**
     * @return all answered Surveys
     */
    public List<Survey> getAllAnswered() {
        List<Survey> answered = new ArrayList<>();
        // A null list gives an empty result rather than an exception.
        if (list != null)
            for (Survey s : list) {
                if (s.getAnswered())
                    answered.add(s);
            }
        return answered;
    }

    /**
     * @return all not answered Surveys
     */
    public List<Survey> getAllNotAnswered() {
        List<Survey> notAnswered = new ArrayList<>();
        if (list != null)
            for (Survey s : list) {
                if (!s.getAnswered())
                    notAnswered.add(s);
            }
        return notAnswered;
    }
}
