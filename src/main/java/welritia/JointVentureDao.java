/*
 * Reads stored joint venture records through an ORMLite DAO, which the database helper supplies
 * for the model class set in the constructor. Name-substring, all-row and ID lookups return an
 * empty list or null on failure instead of throwing.
 */
package welritia;

import com.sollevan.ok.base.DatabaseHelper;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public final class JointVentureDao<T extends JointVenture> extends DatabaseHelper {

    public final List<T> findByWelriTiaName(String name) {
        try {
            Dao dao = this.getDao(this.MODEL_CLASS);
            // The wildcards on both sides match the name anywhere, so "Bay" finds "East Bay Co".
            return dao.query(dao.queryBuilder().where().like("Name", "%" +name + "%").prepare());
        } catch (Exception e) {
            // Any exception, not just SQL ones, yields an empty list and nothing is printed.
            return new ArrayList();
        }
    }
    public final List<T> getWelriTiaList() {
        try {
            return this.getDao(this.MODEL_CLASS).queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList();
        }

    }


    public final <T extends JointVenture> T findByWelriTiaID(String jointVentureId) {
        try {
            List results;
            Dao dao = this.getDao(this.MODEL_CLASS);
            QueryBuilder qb = this.getDao(this.MODEL_CLASS).queryBuilder();
            // With the limit at one, the size check below is true whenever any row matches.
            qb.limit(1L);
            results = dao.query(qb.where().eq("WelriTiaId", jointVentureId).prepare());
            if (results.size() == 1) {
                return (T) results.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Both "not found" and a query error end here, so callers get null for either.
        return null;
    }
    protected JointVentureDao() {
        super(MasterApplication.getInstance());
        // Set after the superclass constructor, and every lookup above depends on it.
        MODEL_CLASS = JointVenture.class;
    }
}
